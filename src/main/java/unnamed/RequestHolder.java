/*
 * Contract for an object holding a MinHeap request and an integer index.
 */
package unnamed;

/**
 * Request Holder interface
 */
public interface RequestHolder {
  int getIndex();
  void setIndex(int index);
  void setRequest(MinHeap<?> request);
  MinHeap<?> getRequest();
}
