package o;

import com.app.dream11.core.ErrorActionEnum;

/**
 * Mutable error record that extends app.ConnectionError with an action, an arbitrary data payload,
 * an endpoint, a status code and a handled-by-policy flag. All are filled through setters and
 * printed by toString.
 */
public class ErrorFeatureResponse extends app.ConnectionError {

  private ErrorActionEnum action;
  private Object data;
  private String endpoint;
  /**
   * Stays 0 until setStatusCode is called.
   */
  private int statusCode;
  /**
   * Starts false and has only a setter, so within this class it is read only by toString.
   */
  private boolean isHandledByPolicy = false;

  public ErrorActionEnum getAction() {
    return action;
  }

  public void setAction(ErrorActionEnum action) {
    this.action = action;
  }

  public Object getData() {
    return data;
  }

  public void setData(Object data) {
    this.data = data;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public void setEndpoint(String endpoint) {
    this.endpoint = endpoint;
  }

  public int getStatusCode() {
    return statusCode;
  }

  public void setStatusCode(int statusCode) {
    this.statusCode = statusCode;
  }

  public void setHandledByPolicy(boolean handledByPolicy) {
    isHandledByPolicy = handledByPolicy;
  }

  @Override
  public String toString() {
    // data is printed through its own toString, so the output can be as large as the payload's
    // text.
    return "ErrorFeatureResponse{" +
            "action=" + action +
            ", endpoint='" + endpoint + '\'' +
            ", statusCode=" + statusCode +
            ", isHandledByPolicy=" + isHandledByPolicy +
            ", data=" + data +
            '}';
  }
}
