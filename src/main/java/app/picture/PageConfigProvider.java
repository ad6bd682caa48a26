/*
 * Single-method contract for supplying the SelectorConfig a picker page uses.
 */
package app.picture;

import com.luck.picture.lib.config.SelectorConfig;

/**
 * 提供页面配置的接口
 */
public interface PageConfigProvider {
    SelectorConfig getPageConfig();
}
