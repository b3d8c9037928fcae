/*
 * Value holder for an ad's advertiser name, image URL and icon. The name and icon may be null, but
 * the URL is required. equals and hashCode compare all three fields by value, and equality reaches
 * through the getters of any AdAssets, not only this class.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class OfflineAdAssets extends AdAssets {
    public final String advertiserName;
    public final Drawable icon;
    public final String imageUrl;

    public OfflineAdAssets(String advertiserName, String imageUrl, Drawable icon) {
        this.advertiserName = advertiserName;
        // Rejecting a null URL here lets equals and hashCode call imageUrl methods without a null
        // guard.
        if (imageUrl == null) {
            throw new NullPointerException("Null imageUrl");
        }
        this.imageUrl = imageUrl;
        this.icon = icon;
    }

    @Override
    public final String getAdvertiserName() {
        return this.advertiserName;
    }

    @Override
    public final String getImageUrl() {
        return this.imageUrl;
    }

    @Override
    public final Drawable getIcon() {
        return this.icon;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "OfflineAdAssets{advertiserName=" + this.advertiserName + ", imageUrl=" + this.imageUrl + ", icon=" + String.valueOf(this.icon) + "}";
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any AdAssets implementation and compares through its getters, not its fields.
        if (!(o instanceof AdAssets)) {
            return false;
        }
        AdAssets that = (AdAssets) o;
        String str = this.advertiserName;
        // A null advertiser name matches only another null name.
        if (str != null ? str.equals(that.getAdvertiserName()) : that.getAdvertiserName() == null) {
            if (this.imageUrl.equals(that.getImageUrl())) {
                Drawable drawable = this.icon;
                if (drawable == null) {
                    if (that.getIcon() == null) {
                        return true;
                    }
                } else if (drawable.equals(that.getIcon())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String str = this.advertiserName;
        // Each field is folded in with XOR and multiplied by 1000003, and null fields contribute
        // 0. With a null name, h starts at 1000003.
        int h = 1000003 ^ (str == null ? 0 : str.hashCode());
        int i = this.imageUrl.hashCode();
        Drawable drawable = this.icon;
        return (((h * 1000003) ^ i) * 1000003) ^ (drawable != null ? drawable.hashCode() : 0);
    }
}
