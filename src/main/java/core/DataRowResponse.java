package core;

public final class DataRowResponse {

  /**
   * The row is bound from the response's "data" field.
   */
  @JsonName(name = "data")
  @Exposed
  private DataRow row;


  public final DataRow getRow() {
    return row;
  }

}
