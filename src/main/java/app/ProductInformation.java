/*
 * Value object that pairs a product id with a product group id, either of which may be null. Two
 * instances are equal only when both fields are equal, and toString labels the object
 * STRProductInformation.
 */
package app;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInformation {
    private final String productGroupId;
    private final String productId;

    public ProductInformation(String productId, String productGroupId) {
        this.productId = productId;
        this.productGroupId = productGroupId;
    }

    public final String getProductGroupId() {
        return this.productGroupId;
    }

    public final String getProductId() {
        return this.productId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductInformation)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.productId, (Object) ((ProductInformation) obj).productId)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.productGroupId, (Object) ((ProductInformation) obj).productGroupId)) {
            return false;
        }
        return true;
    }

    /**
     * A null field hashes as 0. The result is the id's hash times 31 plus the group's hash, so
     * field hashes 2 and 5 give 67, while two null fields give 0.
     */
    @Override
    public int hashCode() {
        String str = this.productId;
        int i = 0;
        int hashCode = str == null ? 0 : str.hashCode();
        String str2 = this.productGroupId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return (hashCode * 31) + i;
    }

    @Override
    public String toString() {
        return "STRProductInformation(productId=" + this.productId + ", productGroupId=" + this.productGroupId + ')';
    }
}
