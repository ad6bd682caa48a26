/*
 * Loads medal data through MedalApi and pushes each response into one shared AcquireViewModel.
 * obtainViewModel must run before any load method, because every callback dereferences the
 * viewModel field, which stays null until then. Only the list request overrides error handling
 * here.
 */
package acquire;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.ixroro.business.acquire.Acquire;
import com.ixroro.business.acquire.AcquireListBean;
import com.ixroro.business.acquire.AcquireNewConferListBean;
import com.ixroro.business.acquire.AcquireViewModel;
import com.ixroro.business.network.httperror.ErrorMsg;

import app.network.subscriber.ViewModelSubscriber;

public class AcquirePresenter {
    public AcquireViewModel viewModel;

    public AcquireViewModel obtainViewModel(ViewModelStoreOwner owner) {
        // ViewModelProvider returns the instance already held in the owner's store if there is
        // one, so repeated calls do not create a new view model.
        viewModel = new ViewModelProvider(owner).get(AcquireViewModel.class);
        return viewModel;
    }

    public void loadAcquireList(String empNo) {
        MedalApi.getAcquireList(empNo, new ViewModelSubscriber<AcquireListBean>() {
            @Override
            public void handleError(ErrorMsg errorMsg, Throwable e) {
                super.handleError(errorMsg, e);
                // After the base error handling, null is forwarded so the view model is still
                // updated when the request fails.
                AcquirePresenter.this.viewModel.loadListBean(null);
            }

            @Override
            public void onDataResult(AcquireListBean bean) {
                AcquirePresenter.this.viewModel.loadListBean(bean);
            }
        });
    }

    public void loadAcquire(String fid) {
        MedalApi.getMedalInfo(fid, new ViewModelSubscriber<Acquire>() {
            @Override
            public void onDataResult(Acquire bean) {
                AcquirePresenter.this.viewModel.setSelectedAcquire(bean);
            }
        });
    }

    public void loadNewConferList(String empNo) {
        MedalApi.getNewConferList(empNo, new ViewModelSubscriber<AcquireNewConferListBean>() {
            @Override
            public void onDataResult(AcquireNewConferListBean bean) {
                // The bean is dereferenced directly, so it must not be null here.
                AcquirePresenter.this.viewModel.setNewAcquires(bean.getNewAcquireList());
            }
        });
    }
}
