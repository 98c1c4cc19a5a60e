package com.elrivel.ttt.common

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.ixvomex.same.walk.AppHolder
import com.ixvomex.same.walk.ConfigHolder
import com.ixvomex.same.walk.GlobalResources
import com.ixvomex.same.walk.InflaterWrapper
import com.ixvomex.same.walk.Router
import com.ixvomex.same.walk.Session
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.WalkSettings
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

	override fun getResources(): Resources {
		return GlobalResources.current() ?: super.getResources()
	}

	private var layoutInflater:LayoutInflater? = null
	override fun getSystemService(name: String): Any? {
		if(StringDecoder.decode("") == name) {
			if(layoutInflater == null) {
				val inflater = super.getSystemService(name) as LayoutInflater
				layoutInflater = InflaterWrapper.factory.wrap(inflater, this)
			}
			return layoutInflater
		} else {
			return super.getSystemService(name)
		}
	}

	fun finishWithMessage(message: String){
		val results = Bundle()
		results.putString(StringDecoder.decode(""), message)
		Router.of(this).dispatch(results)
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		WalkSettings.setIntSetting24(0)
		WalkSettings.setLongSetting1(System.currentTimeMillis())

		val channel = ConfigHolder.current().channel()
		if (channel.contains(Build.MANUFACTURER.lowercase(Locale.getDefault()))) {
			WalkSettings.setIntSetting2(WalkSettings.getIntSetting2().inc())
		}

		val session: Session? = Router.of(AppHolder.app()).session()
		if(session == null) return
		session.track(StringDecoder.decode(""))
		val isPendingIncoming = session.isPending()
		val stringExtra: String? = intent.getStringExtra(StringDecoder.decode(""))
		if(!isPendingIncoming && !stringExtra.isNullOrEmpty()) {
			session.open(this, stringExtra)
		}
		if(!WalkSettings.getBooleanSetting22()) {
			WalkSettings.setBooleanSetting22(true)
			session.start()
		}
	}
}
