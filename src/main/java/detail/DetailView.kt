package detail

/**
 * A detail screen that shows the given button tags as buttons.
 */
interface DetailView {
    fun setButtonTags(btnTags: MutableList<String>?)
}
