// Stand-in for ActivityRouter's MethodInvoker (com.github.mzule:activityrouter, not served): a route that runs code instead of opening a screen.
package com.github.mzule.activityrouter.router;

import android.content.Context;
import android.os.Bundle;

public interface MethodInvoker {
    void invoke(Context context, Bundle bundle);
}
