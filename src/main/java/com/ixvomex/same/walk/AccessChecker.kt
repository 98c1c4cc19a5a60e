package com.ixvomex.same.walk

object AccessChecker {

    fun checkAccess(task: BaseTask): Boolean {
        val hasPermission = !PermissionPolicy.forContext(AppContextHolder.appContext()).isDenied() ||
                PermissionPolicy.forContext(AppContextHolder.appContext()).isPermanent()

        if (!hasPermission) {
            val title = StringDecoder.decode("")
            val message = StringDecoder.decode("")
            Notifier.show(title, message)
        }

        return hasPermission
    }

    fun checkIntLimitAccess(task: BaseTask): Boolean{
        val have = AccessRules.checkIntLimit(task, WalkSettings.intSetting10)

        val currentClassName = task::class.java.simpleName;
        Logger2.debug(StringDecoder.decode(""));
        Logger2.log(   "[" + Thread.currentThread().name + "]" +
                "[" + currentClassName + StringDecoder.decode("") +
                StringDecoder.decode("") + have + StringDecoder.decode("") +
                WalkSettings.intSetting10);

        if (!have) {
            val title = StringDecoder.decode("")
            val message = StringDecoder.decode("")
            Notifier.show(title, message)
        }
        return have
    }


    fun checkLongLimitAccess(task: BaseTask): Boolean {

        val have = AccessRules.checkLongLimit(task, WalkSettings.longSetting9)
        val currentClassName = task::class.java.simpleName;
        Logger2.debug(StringDecoder.decode(""));
        Logger2.log(  "[" + Thread.currentThread().name + "]" +
                "[" + currentClassName + StringDecoder.decode("") +
                StringDecoder.decode("") + have + StringDecoder.decode("") +
                WalkSettings.longSetting9);
        if (!have) {
            val title = StringDecoder.decode("")
            val message = StringDecoder.decode("")
            Notifier.show(title, message)
        }
        return have
    }
}
