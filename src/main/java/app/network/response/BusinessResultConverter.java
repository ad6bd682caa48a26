/*
 * Factory that gives every request a ResultParser for BusinessResult.class without reading the
 * request.
 */
package app.network.response;

import com.ixroro.business.network.entity.BusinessResult;

import app.network.parser.ResultParser;
import app.request.ApiRequest;
import net.rentarex.RequestObservable;

public class BusinessResultConverter extends RequestObservable.RequestObservableFactory {

    @Override
    public <T> RequestObservable<T> create(ApiRequest<T> request) {
        return new ResultParser<>(BusinessResult.class);
    }

}
