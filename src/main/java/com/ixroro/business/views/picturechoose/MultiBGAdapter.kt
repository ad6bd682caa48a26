/*
 * Binds a fixed list of PicLabel entries to square image tiles with an optional caption. Each bind
 * hides the caption when its text is empty, applies the shared alpha to the cover image, loads the
 * cover through ImageLoader and colors the caption with spans. A value passed to setImageAlpha
 * only affects rows bound after the call.
 */
package com.ixroro.business.views.picturechoose

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixroro.business.core.R
import com.ixroro.business.utils.glide.ImageLoader
import com.ixroro.business.views.picturechoose.model.PicLabel

class MultiBGAdapter(context: Context, data: List<PicLabel>) :
    RecyclerView.Adapter<MultiBGAdapter.MultiBGHolder>() {
    private val items: List<PicLabel> = data
    private val appContext: Context = context

    /**
     * The default 255 is fully opaque. It is changed through setImageAlpha.
     */
    private var imageAlpha = 255

    override fun onBindViewHolder(holder: MultiBGHolder, position: Int) {
        if (TextUtils.isEmpty(items[position].text)) {
            holder.getLabel().setVisibility(View.GONE)
        } else {
            holder.getLabel().setVisibility(View.VISIBLE)
        }
        // The configured alpha applies only when coverImg is non-zero; otherwise the image is
        // reset to fully opaque 255, so a recycled holder does not keep an earlier fade.
        holder.getImage().setImageAlpha(if (items[position].coverImg != 0) imageAlpha else 255)

        ImageLoader.setImage(appContext, holder.getImage(), items[position].coverImg)
        val string = SpannableString(items[position].text)
        val text: String = items[position].text
        // A leading asterisk gets its own color on character 0 and the rest is white; for example
        // "*Name" colors index 0 to 1 separately and index 1 to 5 white.
        if (text.startsWith("*")) {
            string.setSpan(ForegroundColorSpan(Color.parseColor("#ea5854")), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            string.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 1, string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            string.setSpan(ForegroundColorSpan(Color.parseColor("#ffffff")), 0, string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        holder.getLabel().setText(string)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): MultiBGHolder {
        val view = LayoutInflater.from(appContext).inflate(R.layout.picture_choose_bg_item, parent, false)
        return (MultiBGHolder(view))
    }

    fun setImageAlpha(c: Int) {
        imageAlpha = c
    }

    fun getContext(): Context {
        return appContext
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Both the superclass call and the field initializers force-unwrap view, so a null view
     * throws.
     */
    class MultiBGHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
        private var label: TextView = view!!.findViewById(R.id.label)
        private var image: SquaredImageView = view!!.findViewById(R.id.img)

        fun getImage(): SquaredImageView {
            return image
        }

        fun getLabel(): TextView {
            return label
        }

        fun setImage(b: SquaredImageView) {
            image = b
        }

        fun setLabel(a: TextView) {
            label = a
        }

    }
}
