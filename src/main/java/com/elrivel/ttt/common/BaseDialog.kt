package com.elrivel.ttt.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.ixvomex.same.walk.Logger2
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.TriFunction

abstract class BaseDialog<VB: ViewBinding>: AppCompatDialogFragment() {
	private lateinit var binding: VB
	private val simpleName:String = this::class.java.simpleName

	protected abstract fun getBindingInflater(): TriFunction<LayoutInflater, ViewGroup?, Boolean, VB>
	protected open fun getSimpleName2(): String {
		return simpleName
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
	}

	final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		binding = getBindingInflater().invoke(inflater, container, false)
		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		setDimAmount(0.7f)
	}

	override fun onDestroy() {
		super.onDestroy()
	}

	final override fun dismiss() {
		try{
			this.dismissAllowingStateLoss()
		}catch (e: IllegalStateException){
			val simpleName = getSimpleName2()
			val logger = Logger2
			logger.debug(StringDecoder.decode(""))
			val threadName2:String = Thread.currentThread().name
			val message2:String = StringDecoder.decode("") + getSimpleName2() + StringDecoder.decode("")
			val message:String = "[" + simpleName + StringDecoder.decode("") + message2
			logger.error(e, "[$threadName2]$message")
		}
	}

	protected fun getBinding() = binding

	protected open fun setDimAmount(amount: Float){
		val dialogWindow = dialog?.window
		val lp = dialogWindow?.attributes
		lp?.dimAmount = amount
		lp?.let{
			dialogWindow?.attributes = it
		}
	}

	override fun show(manager: FragmentManager, tag: String?) {
		try {
			manager.beginTransaction().remove(this).commitAllowingStateLoss()
			showFragment(manager, tag)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	protected fun setBinding(binding: VB) {
		this.binding = binding
	}


	// Adjusts two private DialogFragment flags via reflection, then adds the dialog allowing state loss.
	protected fun showFragment(manager: FragmentManager, tag: String?) {
		try {
			val flagToClear = DialogFragment::class.java.getDeclaredField(StringDecoder.decode(""))
			flagToClear.isAccessible = true
			flagToClear[this] = false
		} catch (e: NoSuchFieldException) {
			e.printStackTrace()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		try {
			val flagToSet = DialogFragment::class.java.getDeclaredField(StringDecoder.decode(""))
			flagToSet.isAccessible = true
			flagToSet[this] = true
		} catch (e: NoSuchFieldException) {
			e.printStackTrace()
		} catch (e: IllegalAccessException) {
			e.printStackTrace()
		}
		val ft = manager.beginTransaction()
		val tag2 = this.tag
		if(tag2 != null) {
			ft.add(this, tag2)
		}else{
			ft.add(this, tag)
		}
		ft.commitAllowingStateLoss()
	}
}
