package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.crosspromote.model.App;

/**
 * A banner of one of the maker's other apps: its icon and title; a click opens its store page.
 * It starts loading when its view is made, and shows once loaded.
 */
public class CrossPromoHelper extends AdComponents.SimpleBase implements AppListener {

    private final AppSource source;
    private final PromoAppSelector selector;
    private View view;

    public CrossPromoHelper(Context context) {
        super(context);
        source = new AppSource(context);
        selector = new PromoAppSelector(context);
    }

    /** Shows the app's icon and title in the view; a click on it opens the app's store page. */
    static void bindApp(View view, final App app) {
        ((ImageView) view.findViewById(R.id.tv_icon)).setImageBitmap(app.getIcon());
        ((TextView) view.findViewById(R.id.tv_title)).setText(app.getTitle());
        // The click opens the store page of the app bound here.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RateHelper.openStoreListing(v.getContext(), app.getPackageName());
            }
        });
    }

    @Override
    public View getView() {
        // Inflated once; loading starts on the first call, so later calls neither inflate nor load
        // again.
        if (view == null) {
            // Inflated without a parent; getLayoutParams supplies the layout params.
            view = LayoutInflater.from(context).inflate(R.layout.promo_app_layout, null);
            // Hidden until attach makes it visible.
            view.setVisibility(View.GONE);
            load();
        }
        return view;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        return new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void load() {
        // Each call starts a new AppLoadTask that reports back through onAppLoaded or onAppFailed.
        new AppLoadTask(source, selector, this).execute();
    }

    @Override
    public void attach(Activity activity) {
        // view is null until getView has run, so attach must come after it.
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAppLoaded(App app) {
        bindApp(view, app);
        try {
            // Listener exceptions are printed so they do not escape the load callback.
            adListener.onLoaded(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAppFailed(App app) {
        try {
            adListener.onFailed(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
