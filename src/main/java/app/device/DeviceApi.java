/*
 * Builds device-management requests for the platform. Each method fills a fresh RequestParams with
 * an adapter number and its own fields, then sends it through a new PlatformRequester. Calls that
 * change state use submit, and reads use query. Results go to the caller's ApiRequest.
 */
package app.device;

import com.ixroro.business.network.params.RequestParams;

import app.request.ApiRequest;

import app.network.api.PlatformRequester;

public class DeviceApi {
    /**
     * Bind, whitelist and main-device calls share adapter 100562 and differ only by the type
     * field: 1 here, 2 in setWhitelist and 3 in setMainDevice. Here itemId is a String, while the
     * other two take a long.
     */
    public void bindDevice(String itemId, String deviceName, ApiRequest request) {
        RequestParams params = new RequestParams();
        params.setAdapterNo("100562");
        params.put("type", 1);
        params.put("itemId", itemId);
        params.put("deviceName", deviceName);
        new PlatformRequester().submit(params, request);
    }

    /**
     * DeviceDialogs passes true when adding a device to the whitelist and false when removing it.
     */
    public void setWhitelist(long itemId, boolean isWhite, ApiRequest request) {
        RequestParams params = new RequestParams();
        params.setAdapterNo("100562");
        params.put("type", 2);
        params.put("itemId", itemId);
        params.put("isWhite", isWhite);
        new PlatformRequester().submit(params, request);
    }

    /**
     * Each filter is put exactly as given, so the caller chooses the date and keyword formats.
     */
    public void queryOperationLogs(String beginDate, String endDate, String clientType, String keyword, ApiRequest request) {
        RequestParams params = new RequestParams();
        params.setAdapterNo("100561");
        params.put("beginDate", beginDate);
        params.put("endDate", endDate);
        params.put("clientType", clientType);
        params.put("keyword", keyword);
        new PlatformRequester().query(params, request);
    }

    /**
     * Only the adapter number is sent, with no filter fields.
     */
    public void getDeviceList(ApiRequest request) {
        RequestParams params = new RequestParams();
        params.setAdapterNo("100564");
        new PlatformRequester().query(params, request);
    }

    public void setMainDevice(long itemId, ApiRequest request) {
        RequestParams params = new RequestParams();
        params.setAdapterNo("100562");
        params.put("type", 3);
        params.put("itemId", itemId);
        new PlatformRequester().submit(params, request);
    }
}
