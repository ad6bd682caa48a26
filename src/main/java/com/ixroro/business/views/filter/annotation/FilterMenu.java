/*
 * Describes one filter menu: its FilterType, keys, position and per-type limits. pos is the only
 * member without a default, so every use must supply it. It can be placed on fields and on types.
 */
package com.ixroro.business.views.filter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * RUNTIME retention keeps the values available to reflection while the app runs.
 */
@Target({ElementType.FIELD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface FilterMenu {
    /**
     * 菜单分类
     */
    @FilterType.FilterActType
    int type() default FilterType.LIST;

    /**
     * key
     */
    String key() default "";

    /**
     * result key
     */
    String resultKey() default "";

    /**
     * 菜单排序
     */
    int pos();

    /**
     * 必要条件，从第几个返回,默认从上一个获取数据，也可以指定第(RequireFrom)个的地方请求数据
     */
    int require() default -1;

    /**
     * 菜单提示默认值
     */
    String defaultValue() default "";

    /**
     * 可以搜索
     */
    boolean canSearch() default false;

    /**
     * 可以超过结束时间
     */
    boolean overDate() default false;

    /**
     * list类型Menu,排序方式 ，拼音字母排序(a-z)
     */
    @SortType.SortByType
    int sortBy() default 0;

    /**
     * list 类型Menu,RecyclerView当item>(listCount=)，动态添加索引
     */
    int listCount() default 0;

    /**
     * date类型Menu,开始时间提示
     */
    String startPriceTitle() default "";

    /**
     * 时间类限制选择时间范围
     */
    int dayLimit() default 0;

    /**
     * date类型Menu,结束时间提示
     */
    String endPriceTitle() default "";

    /**
     * 选中时候，checkbox宽度
     *
     * @return 固定宽度
     */
    int checkItemWidth() default 60;

    /**
     * 自定义的菜单
     *
     * @return Class
     */
    Class customMenu() default Object.class;

}
