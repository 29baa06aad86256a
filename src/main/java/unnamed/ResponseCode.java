/*
 * Pairs enum names with numeric statuses; RetrofitCallbackAdapter compares response codes against
 * OK and NoContent.
 */
package unnamed;

/**
 * HTTP status codes that the API calls treat as success.
 */
public enum ResponseCode {
  OK(200), Created(201), NoContent(204);

  private final int code;

  ResponseCode(int code) {
    this.code = code;
  }

  public int getCode() {
    return code;
  }
}
