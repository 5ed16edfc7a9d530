// Stand-in for the Umeng update SDK (discontinued, not served): what an update check found.
package com.umeng.update;

public class UpdateResponse {
}
