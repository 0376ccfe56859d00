/*
 * Holds the row that Gson fills from a JSON response's "data" field.
 */
package core;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class DataRowResponse {

  @SerializedName("data")
  @Expose
  private DataRow row;


  public final DataRow getRow() {
    return row;
  }

}
