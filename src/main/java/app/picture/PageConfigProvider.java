package app.picture;

import app.config.PageConfig;

/**
 * 提供页面配置的接口
 */
public interface PageConfigProvider {
    /**
     * Implemented by a screen that supplies its own page configuration.
     */
    PageConfig getPageConfig();
}
