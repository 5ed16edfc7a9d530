/*
 * Wraps FragmentManager transactions for adding, replacing and removing fragments. Each added
 * fragment is tagged with its class name, and every commit uses commitAllowingStateLoss, so it can
 * run after state is saved at the cost of losing the change if the activity is restored. The
 * variants without a container id call containerOf, which picks a container from the target's view
 * hierarchy and falls back to the activity content area.
 */
package fragmentutil;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * 添加、替换与移除 Fragment。不给容器时，放进页面内容区（android.R.id.content）或 target 所在的容器
 */
public class FragmentUtils {

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack) {
        // Adds over the whole activity content; with addToBackStack, the back key pops it.
        commit(fragmentManager.beginTransaction().add(android.R.id.content, fragment, tag(fragment)), fragment, addToBackStack);
    }

    public static void addFragment(FragmentManager fragmentManager, Fragment fragment, Fragment target, boolean addToBackStack) {
        addSubFragment(containerOf(fragmentManager, target), fragmentManager, fragment, target, addToBackStack, true);
    }

    /**
     * hideTarget 为 true 时隐藏 target，新页面盖在其上
     */
    public static void addSubFragment(int containerId, FragmentManager fragmentManager, Fragment fragment, Fragment target,
                                      boolean addToBackStack, boolean hideTarget) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides the target only when it belongs to this same manager, since this transaction
        // cannot act on a fragment in another manager.
        if (hideTarget && target != null && target.isAdded() && target.getParentFragmentManager() == fragmentManager) {
            transaction.hide(target);
        }
        commit(transaction.add(containerId, fragment, tag(fragment)), fragment, addToBackStack);
    }

    public static void replaceFragment(FragmentManager fragmentManager, Fragment fragment, Fragment target) {
        replaceSubFragment(containerOf(fragmentManager, target), fragmentManager, fragment, target);
    }

    public static void replaceSubFragment(int containerId, FragmentManager fragmentManager, Fragment fragment, Fragment target) {
        // Replace always joins the back stack, so going back restores what was in the container
        // before.
        commit(fragmentManager.beginTransaction().replace(containerId, fragment, tag(fragment)), fragment, true);
    }

    public static void removeFragment(FragmentManager fragmentManager, Fragment fragment) {
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * target 在同一个 FragmentManager 中时为它所在的容器；target 是其宿主（子 FragmentManager）时为它的根视图
     */
    private static int containerOf(FragmentManager fragmentManager, Fragment target) {
        View view = target == null ? null : target.getView();
        if (view == null) {
            return android.R.id.content;
        }
        // Example: a target added here whose view sits in a frame with id X gives X; a parent
        // without an id falls back to the content area.
        if (target.isAdded() && target.getParentFragmentManager() == fragmentManager) {
            View parent = (View) view.getParent();
            return parent != null && parent.getId() != View.NO_ID ? parent.getId() : android.R.id.content;
        }
        // Otherwise the target is taken as the host of a child manager, and its own root view
        // becomes the container if it has an id.
        return view.getId() != View.NO_ID ? view.getId() : android.R.id.content;
    }

    private static String tag(Fragment fragment) {
        return fragment.getClass().getName();
    }

    private static void commit(FragmentTransaction transaction, Fragment fragment, boolean addToBackStack) {
        if (addToBackStack) {
            // The back-stack entry is named by the class name too, matching the tag.
            transaction.addToBackStack(tag(fragment));
        }
        transaction.commitAllowingStateLoss();
    }
}
