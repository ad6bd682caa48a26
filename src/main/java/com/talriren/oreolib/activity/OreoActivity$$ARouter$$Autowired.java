/*
 * Fills OreoActivity's url, title and isDebug fields from its launch intent extras when the router
 * injects it.
 */
package com.talriren.oreolib.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;

import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class OreoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OreoActivity substitute = (OreoActivity)target;
    // With no extras, or with the key absent, the field keeps its current value; for example, an
    // intent without "title" leaves title as the empty string.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
    substitute.isDebug = substitute.getIntent().getExtras() == null ? substitute.isDebug : substitute.getIntent().getExtras().getString("Key_Main_URL_IsDebug", substitute.isDebug);
  }
}
