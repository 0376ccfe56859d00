/*
 * Carries one success flag; equality, hash code and text form all depend on that flag alone.
 */
package o;

public final class DeleteCardResponse {

    private boolean success;

    public final boolean isSuccess() {
        return success;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DeleteCardResponse)) {
            return false;
        } else {
            DeleteCardResponse response = (DeleteCardResponse) other;
            return this.success == response.success;
        }
    }

    /**
     * Gives 1 for true and 0 for false; the if branch leaves the value unchanged.
     */
    public int hashCode() {
        boolean result = this.success;
        if(result) {
            result = true;
        }

        return (result)?1:0;
    }

    public String toString() {
        return "DeleteCardResponse(success=" + this.success + ")";
    }

}
