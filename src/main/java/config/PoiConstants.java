package config;

/**
 * AMap POI search constants: the success code of its answers and the place types listed near a point.
 */
public class PoiConstants {

    public static final int SUCCESS_CODE = 1000;

    public static final String POI_TYPE = "商务住宅|公司企业|政府机构及社会团体|交通设施服务|科教文化服务|餐饮服务|购物服务|生活服务";
}
