/*
 * Combines an AppFilter with an AppIconCache. transform runs the icon cache before the filter,
 * accepts needs both to agree, and cacheIcons prepares the filter before caching icons.
 */
package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

public class CompositeAppFilter implements AppTransformer {

    private AppFilter filter;

    private AppIconCache iconCache;

    public CompositeAppFilter(AppFilter filter, AppIconCache iconCache) {
        this.filter = filter;
        this.iconCache = iconCache;
    }

    @Override
    public App transform(App dst) throws Exception {
        // Order matters: the filter receives the App as returned by applyIcons, not the one passed
        // in.
        dst = iconCache.applyIcons(dst);
        dst = filter.apply(dst);

        return dst;
    }

    public boolean accepts(App app) {
        return filter.accepts(app) && iconCache.isCached(app);
    }

    /**
     * Checks only the icon cache; the filter is not consulted.
     */
    public boolean isValid(App app) {
        return iconCache.hasCachedIcons(app);
    }

    public void cacheIcons(App app) throws Exception {
        filter.prepare(app);
        iconCache.cacheIcons(app);
    }
}
