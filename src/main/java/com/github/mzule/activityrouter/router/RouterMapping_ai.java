/*
 * Registers the ai module's two routes with Routers, binding each name to its activity class with
 * a fresh ExtraTypes whose transfer is null.
 */
package com.github.mzule.activityrouter.router;

public final class RouterMapping_ai {
  public static final void map(){
    ExtraTypes extraTypes0=new ExtraTypes();
    extraTypes0.setTransfer(null);
    Routers.map("gpt", com.lorvario.ai.activity.AiGPTMainActivityV2.class,null,extraTypes0);
    ExtraTypes extraTypes1=new ExtraTypes();
    extraTypes1.setTransfer(null);
    Routers.map("gpt/conversation", com.lorvario.ai.activity.AiModelConversationActivity.class,null,extraTypes1);
  }
}
