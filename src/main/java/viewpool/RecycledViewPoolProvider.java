/*
 * Sharing one pool lets lists with the same view types reuse each other's view holders.
 */
package viewpool;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 宿主页面提供给其中各列表共用的 RecycledViewPool
 */
public interface RecycledViewPoolProvider {
    RecyclerView.RecycledViewPool getRecycledViewPool();
}
