package org.tornetix.shue.kina;

import com.android.crosspromote.model.App;

public class CompositeAppFilter implements AppTransformer {

    private AppFilter first;

    private AppIconCache second;

    public CompositeAppFilter(AppFilter filter, AppIconCache manager) {
        first = filter;
        second = manager;
    }

    @Override
    public App transform(App dst) throws Exception {
        dst = second.applyIcons(dst);
        dst = first.apply(dst);

        return dst;
    }

    public boolean accepts(App app) {
        return first.accepts(app) && second.isCached(app);
    }

    public boolean isValid(App app) {
        return second.hasCachedIcons(app);
    }

    public void cacheIcons(App app) throws Exception {
        first.prepare(app);
        second.cacheIcons(app);
    }
}
