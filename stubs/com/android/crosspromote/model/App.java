/*
 * Stand-in for the maker's cross-promotion model, which no registry serves.
 * A plain Parcelable holder of what the app sets and reads about a promoted app.
 */
package com.android.crosspromote.model;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class App implements Parcelable {

    private final String packageName;
    private String title;
    private String description;
    private float rating;
    private Bitmap icon;
    private List<String> previewUrls = new ArrayList<String>();
    private List<Bitmap> previews = new ArrayList<Bitmap>();
    private boolean loaded;
    private boolean cached;
    private boolean fullLoad;
    private int limit;
    private int requestedSize;

    public App(String packageName) {
        this.packageName = packageName;
    }

    protected App(Parcel in) {
        packageName = in.readString();
        title = in.readString();
        description = in.readString();
        rating = in.readFloat();
        icon = in.readParcelable(Bitmap.class.getClassLoader());
        in.readStringList(previewUrls);
        in.readTypedList(previews, Bitmap.CREATOR);
        loaded = in.readInt() != 0;
        cached = in.readInt() != 0;
        fullLoad = in.readInt() != 0;
        limit = in.readInt();
        requestedSize = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeFloat(rating);
        dest.writeParcelable(icon, flags);
        dest.writeStringList(previewUrls);
        dest.writeTypedList(previews);
        dest.writeInt(loaded ? 1 : 0);
        dest.writeInt(cached ? 1 : 0);
        dest.writeInt(fullLoad ? 1 : 0);
        dest.writeInt(limit);
        dest.writeInt(requestedSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<App> CREATOR = new Creator<App>() {
        @Override
        public App createFromParcel(Parcel in) {
            return new App(in);
        }

        @Override
        public App[] newArray(int size) {
            return new App[size];
        }
    };

    public String getPackageName() {
        return packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public Bitmap getIcon() {
        return icon;
    }

    public void setIcon(Bitmap icon) {
        this.icon = icon;
    }

    public List<String> getPreviewUrls() {
        return previewUrls;
    }

    public void setPreviewUrls(List<String> previewUrls) {
        this.previewUrls = previewUrls;
    }

    public List<Bitmap> getPreviews() {
        return previews;
    }

    public void setPreviews(List<Bitmap> previews) {
        this.previews = previews;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    /** Loaded, with an icon to show. */
    public boolean isReady() {
        return loaded && icon != null;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public boolean isFullLoad() {
        return fullLoad;
    }

    public void setFullLoad(boolean fullLoad) {
        this.fullLoad = fullLoad;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setRequestedSize(int requestedSize) {
        this.requestedSize = requestedSize;
    }

    /** The icon's size for the store's image address: the requested size, else the limit. */
    public String getIconSuffix() {
        return String.valueOf(requestedSize > 0 ? requestedSize : limit);
    }
}
