// Stand-in for ARouter's SerializationService: the provider type the generated injectors look up.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface SerializationService extends IProvider {
}
