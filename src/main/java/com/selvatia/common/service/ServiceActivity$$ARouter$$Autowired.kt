/*
 * Copies the int extra "params" from the intent into ServiceActivity.contractType, and keeps the
 * field's current value, 0, when that extra is absent. If the target is not a ServiceActivity, the
 * cast throws.
 */
package com.selvatia.common.service

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        (target as ServiceActivity).run {
            contractType = intent.getIntExtra(
                "params", contractType
            )
        }
    }
}
