package drawable.resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.TransitionOptions;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * DrawableTransitionOptions 是 {@link TransitionOptions} 类型的具体实现，
 * 专门用于配置 {@link Drawable} 类型资源的过渡效果。
 *
 * <h3>核心功能</h3>
 * 本类主要提供了对过渡动画支持的增强方法，主要包括：
 * <ul>
 *     <li>{@link #applyCrossFadeFactory(DrawableCrossFadeFactory)}: 自定义交叉淡入淡出过渡工厂。</li>
 *     <li>{@link #applyCrossFadeBuilder(DrawableCrossFadeFactory.Builder)}: 基于 {@link DrawableCrossFadeFactory.Builder} 设置动画参数。</li>
 *     <li>{@link #setCrossFadeDuration(int)}: 设置交叉淡入淡出动画的持续时间。</li>
 *     <li>{@link #withDefaultCrossFade()}: 使用默认配置的交叉淡入淡出动画。</li>
 * </ul>
 */
public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {

    /**
     * 使用指定的过渡效果创建 {@link DrawableTransitionOptions} 实例。
     *
     * @param transition 过渡效果对象。
     */
    @NonNull
    public static DrawableTransitionOptions withTransition(@NonNull TransitionFactory<Drawable> transition) {
        // transition returns this builder's own type, so each static factory returns the new,
        // configured instance directly.
        return new DrawableTransitionOptions().transition(transition);
    }

    /**
     * 使用默认交叉淡入淡出过渡效果创建 {@link DrawableTransitionOptions} 实例。
     *
     * @return 包含默认交叉淡入淡出效果的 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public static DrawableTransitionOptions withCrossFade() {
        // Every static factory starts from a new builder, so settings never carry over between
        // requests.
        return new DrawableTransitionOptions().withDefaultCrossFade();
    }

    /**
     * 使用指定持续时间的交叉淡入淡出动画创建 {@link DrawableTransitionOptions} 实例。
     *
     * @param duration 动画持续时间。
     * @return 包含自定义交叉淡入淡出效果的 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public static DrawableTransitionOptions withCrossFadeDuration(int duration) {
        return new DrawableTransitionOptions().setCrossFadeDuration(duration);
    }

    /**
     * 使用自定义的 {@link DrawableCrossFadeFactory.Builder} 创建 {@link DrawableTransitionOptions} 实例。
     *
     * @param builder 交叉淡入淡出动画构建器。
     * @return 包含自定义交叉淡入淡出效果的 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public static DrawableTransitionOptions withCrossFadeBuilder(@NonNull DrawableCrossFadeFactory.Builder builder) {
        return new DrawableTransitionOptions().applyCrossFadeBuilder(builder);
    }

    /**
     * 使用自定义的 {@link DrawableCrossFadeFactory} 创建 {@link DrawableTransitionOptions} 实例。
     *
     * @param factory 交叉淡入淡出过渡工厂。
     * @return 包含指定过渡工厂的 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public static DrawableTransitionOptions withCrossFadeFactory(@NonNull DrawableCrossFadeFactory factory) {
        return new DrawableTransitionOptions().applyCrossFadeFactory(factory);
    }

    /**
     * 使用默认参数为当前实例应用交叉淡入淡出动画。
     *
     * @return 当前 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public DrawableTransitionOptions withDefaultCrossFade() {
        // A Builder made with no arguments keeps DrawableCrossFadeFactory's own default duration.
        return applyCrossFadeBuilder(new DrawableCrossFadeFactory.Builder());
    }

    /**
     * 设置交叉淡入淡出动画的持续时间。
     *
     * @param duration 动画持续时间。
     * @return 当前 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public DrawableTransitionOptions setCrossFadeDuration(int duration) {
        // The duration goes straight to the Builder; this method does no range check on it.
        return applyCrossFadeBuilder(new DrawableCrossFadeFactory.Builder(duration));
    }

    /**
     * 使用自定义的 {@link DrawableCrossFadeFactory.Builder} 应用交叉淡入淡出动画。
     *
     * @param builder 动画构建器对象。
     * @return 当前 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public DrawableTransitionOptions applyCrossFadeBuilder(@NonNull DrawableCrossFadeFactory.Builder builder) {
        // All cross-fade methods pass through here. A new factory is built on each call and
        // replaces any transition set earlier on this builder.
        return applyCrossFadeFactory(builder.build());
    }

    /**
     * 使用自定义的 {@link DrawableCrossFadeFactory} 为当前请求应用过渡效果。
     *
     * @param factory 交叉淡入淡出过渡工厂。
     * @return 当前 {@link DrawableTransitionOptions} 实例。
     */
    @NonNull
    public DrawableTransitionOptions applyCrossFadeFactory(@NonNull DrawableCrossFadeFactory factory) {
        // The factory is stored as this request's transition, and the builder is returned for
        // chaining.
        return transition(factory);
    }
}
