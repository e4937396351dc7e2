/*
 * Defines abstract layers of ad displays and of the providers that create them. Each provider
 * extends AdProvider through ContextBase and overrides createAd to return whatever its own
 * abstract factory method builds, so a caller asking any provider for an AdDisplay gets the
 * subclass-specific type. Displays stack BaseAdItem, BasePromo, InterstitialAdBase and
 * AdComponent, which adds a reset of the shown and loading flags. ConfiguredBase adds an event
 * listener and a testing flag. Some providers also hold a listener or a RecyclerView adapter,
 * which their setters store for subclasses to use.
 */
package org.tornetix.shue.kina;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class AdComponents {

    public static abstract class ContextBase extends AdProvider { protected ContextBase(Context c) { super(c); } }

    public static abstract class BasePromo extends BaseAdItem implements AdDisplay {
        public BasePromo(Context context) { super(context); }
        /**
         * Returns the localized interests string through the context kept by BaseAdItem.
         */
        protected String getInterestsText() {
            return context.getString(ResourceIds.StringIds.interests);
        }
        @Override
        public void show(Activity activity) { attach(activity); }
        @Override
        public void attach(Activity activity) {}
        @Override
        public void onActivityAttached(Activity activity) {}
    }

    public static abstract class AdComponent extends InterstitialAdBase {
        public AdComponent(Context context) { super(context); }
        /** Makes the ad fresh: not shown, not loading. */
        public void init() {
            setShown(false);
            setLoading(false);
        }
    }

    public static abstract class ProviderBase extends ContextBase {
        @Override
        public AdDisplay createAd() { return createComponent(); }
        public ProviderBase(Context context) {
            super(context);
        }
        public abstract AdComponent createComponent();
    }

    public static abstract class ConfiguredBase extends AdComponent {
        protected AdEventListener config;
        protected boolean testing;
        public ConfiguredBase(Context context, AdEventListener config) {
            super(context);
            this.config = config;
            // Read once at construction from a boolean resource, so the flag is fixed for the life
            // of the instance.
            this.testing = context.getResources().getBoolean(R.bool.testing);
        }
        protected String getAppKey() {
            // The key comes from a string resource, so a new context or configuration may give a
            // different value.
            return context.getString(R.string.appodeal_app_key);
        }
    }

    public static abstract class ViewBase extends AdComponent {
        protected ViewBase(Context c) { super(c); }
    }

    public static abstract class SettingsProvider extends ContextBase {

        /**
         * Held apart from the inherited settings field that ViewHost.setConfig writes, so the two
         * setters do not share state.
         */
        protected AdEventListener settings2;

        @Override
        public AdDisplay createAd() { return createSettings(); }
        public SettingsProvider(Context context) {
            super(context);
        }
        public void setSettings(AdEventListener settings) {
            this.settings2 = settings;
        }
        public abstract NativeAdAdapter createSettings();
    }

    public static abstract class AdapterHost extends ContextBase {

        protected RecyclerView.Adapter adapter;

        @Override
        public AdDisplay createAd() {
            return createRecycler();
        }
        public void setAdapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
        }
        public abstract NativeAdAdapter createRecycler();

        public AdapterHost(Context context) {
            super(context);
        }
    }

    public static abstract class TargetProvider extends ContextBase {
        @Override
        public AdDisplay createAd() { return createHelper(); }
        public TargetProvider(Context context) { super(context); }
        public abstract SimpleBase createHelper();
    }

    public static abstract class ExtendedHost extends ProviderBase {
        @Override
        public AdComponent createComponent() {
            return createOverlay();
        }
        @Override
        public AdDisplay createAd() {
            return createOverlay();
        }
        public ExtendedHost(Context context) {
            super(context);
        }
        public abstract ViewBase createOverlay();
    }

    public static abstract class ConfigProvider extends ContextBase {
        @Override
        public AdDisplay createAd() { return createConfig(); }
        protected ConfigProvider(Context c) { super(c); }
        public abstract ConfigAd createConfig();
    }


    public static abstract class ViewHost extends ContextBase {

        @Override
        public AdDisplay createAd() {
            return createView();
        }

        public ViewHost(Context c) { super(c); }

        public void setConfig(AdEventListener config) {
            // Writes the settings field inherited from AdProvider rather than a field of its own.
            this.settings = config;
        }

        public abstract ConfiguredBase createView();
    }

    public static abstract class SimpleBase extends PromoBannerView {
        public SimpleBase(Context c) {
            super(c);
        }
    }

}
