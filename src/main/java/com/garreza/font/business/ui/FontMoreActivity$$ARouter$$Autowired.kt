/*
 * Fills a FontMoreActivity's fontsType from its launching intent when ARouter injects it.
 */
package com.garreza.font.business.ui

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.selvatia.common.bean.FontsTypeBean

class `FontMoreActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Copies the "params" Serializable extra into fontsType.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as FontMoreActivity).run {
            // A missing extra gives null, while an extra of another Serializable type makes the
            // cast throw ClassCastException. A target that is not a FontMoreActivity fails the
            // outer cast.
            fontsType = intent.getSerializableExtra("params") as FontsTypeBean?
        }
    }
}
