/*
 * Builds the request managers handed out by the retriever, passing the Glide instance, lifecycle,
 * tree node and context straight into AppRequestManager.
 */
package unnamed;

import android.content.Context;

public final class AppRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
   @Override
   public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
      return new AppRequestManager(glide, lifecycle, treeNode, context);
   }
}
