/*
 * Handles the button click on an overlay built by LayoutAttachListener, reading everything from
 * that owner. For type 1 with the same default button text ErrorViewHelper uses, it finishes the
 * host Activity if it is not already finishing. It then notifies the listener, and on type 2 a
 * view-model listener also reloads.
 */
package errorview;

import android.app.Activity;
import android.view.View;

import com.ixroro.business.base.mvvm.IViewModel;

public class BackClickListener implements View.OnClickListener {
    public final LayoutAttachListener owner;

    @Override
    public void onClick(View view) {
        if (owner.type == 1 && "返回".equals(owner.btnText)
                && owner.group.getContext() instanceof Activity
                && !((Activity) owner.group.getContext()).isFinishing()) {
            ((Activity) owner.group.getContext()).finish();
        }
        if (owner.listener != null) {
            owner.listener.onAction(owner.type);
            if (owner.type == 2 && owner.listener instanceof IViewModel) {
                ((IViewModel) owner.listener).reload();
            }
        }
    }

    public BackClickListener(LayoutAttachListener owner) {
        this.owner = owner;
    }
}
