/*
 * Binds ChooseModel rows into core_brand_item views for a brand picker. Each row's main label and
 * optional second line are read from item.object by field name through PinyinSorter.getFieldValue.
 * A section title and its divider appear only when the item carries one. Taps on the label are
 * passed to the listener given by setListener.
 */
package brand.choose;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixroro.business.core.R;
import com.ixroro.business.trichoose.model.ChooseModel;

import java.util.List;

import adapter.ItemAdapter;
import holder.ViewHolder;
import app.util3.PinyinSorter;

public class BrandChooseAdapter extends ItemAdapter<ChooseModel> {
    /**
     * Field names looked up on each item's object; secondaryKey stays null with the three-argument
     * constructor.
     */
    public String primaryKey, secondaryKey;
    public OnBrandClickListener listener;

    public BrandChooseAdapter(Context context, List<ChooseModel> data, String primaryKey) {
        super(context, R.layout.core_brand_item, data);
        this.primaryKey = primaryKey;
    }

    public BrandChooseAdapter(Context context, List<ChooseModel> data, String primaryKey, String secondaryKey) {
        super(context, R.layout.core_brand_item, data);
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
    }

    @Override
    public void onBind(ViewHolder holder, View itemView, int position, final ChooseModel item) {

        String primary = PinyinSorter.getFieldValue(primaryKey, item.object);
        // Drops a leading "#" so "#Audi" is shown as "Audi".
        if (primary.startsWith("#")) primary = primary.replaceFirst("#", "");
        holder.setText(R.id.brand, primary);

        String secondary = PinyinSorter.getFieldValue(secondaryKey, item.object);

        // A null or empty value hides text2 with GONE, so the row takes no space for it.
        if (!TextUtils.isEmpty(secondary)) {
            holder.getView(R.id.text2).setVisibility(View.VISIBLE);
            holder.setText(R.id.text2, secondary);
        } else {
            holder.getView(R.id.text2).setVisibility(View.GONE);
        }

        // The literal string "null" counts as no title, hiding both title and title_line.
        holder.setVisible(R.id.title, !TextUtils.isEmpty(item.title) && !TextUtils.equals("null", item.title));
        holder.setVisible(R.id.title_line, !TextUtils.isEmpty(item.title) && !TextUtils.equals("null", item.title));
        if (!TextUtils.isEmpty(item.title) && !TextUtils.equals("null", item.title))
            holder.setText(R.id.title, item.title);
        holder.setOnClickListener(R.id.brand, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before any tap; it receives the raw item.object.
                listener.onBrandClick(item.object);
            }
        });
    }

    public void setListener(OnBrandClickListener listener) {
        this.listener = listener;
    }

    public interface OnBrandClickListener {
        void onBrandClick(Object obj);
    }

}
