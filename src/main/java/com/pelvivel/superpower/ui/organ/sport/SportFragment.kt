/*
 * Lets the user pick one of five sports, run a countdown for it, and mark it done for today when
 * the countdown ends. onCreate builds the selection list and seeds remainingTimes with each
 * sport's full time; initView wires list clicks and the start button. The start button's tag
 * carries the state: R.drawable.ig while a SportTimer runs, R.drawable.i3 after a reset or finish.
 * Each SportTimer tick writes into remainingTimes, so a stopped sport resumes from its saved
 * value. onFinish appends the sport to today's DailyRecord, saves all records and refreshes the
 * list.
 */
package com.pelvivel.superpower.ui.organ.sport

import android.graphics.Rect
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.recyclerview.widget.RecyclerView
import com.pelvivel.superpower.app.SuperPowerApplication
import com.pelvivel.superpower.common.core.base.BaseFragment
import com.pelvivel.superpower.common.core.base.annotation.BindStatusBar
import com.pelvivel.superpower.databinding.FragmentSportBinding
import com.ixvomex.same.walk.AppState
import com.ixvomex.same.walk.DailyRecord
import com.ixvomex.same.walk.DateUtils
import com.ixvomex.same.walk.R
import com.ixvomex.same.walk.SelectionState
import com.ixvomex.same.walk.SportType
import com.ixvomex.same.walk.StringDecoder
import com.ixvomex.same.walk.applyStatusBar
import com.ixvomex.same.walk.showToast
import java.lang.ref.WeakReference
import java.time.LocalDate
import java.util.ArrayList
import java.util.LinkedHashMap

@BindStatusBar
class SportFragment : BaseFragment() {

    private lateinit var binding: FragmentSportBinding

    /**
     * The adapter holds this same list instance, so changing entries here and calling
     * notifyDataSetChanged updates the rows.
     */
    private val items = mutableListOf<SelectionState>()
    private val adapter by lazy { SportAdapter(items) }

    /**
     * At most one timer exists at a time, because startCountdown cancels the previous one first.
     */
    private var countDownTimer: SportTimer? = null

    /**
     * Milliseconds left per sport, updated on every tick and read by showTime and startCountdown.
     */
    private val remainingTimes = mutableMapOf<SportType, Long>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //创建下面列表的默认选中 未完成数据
        val now = LocalDate.now()
        // If no record is dated today, the list falls back to empty, so no sport starts as done.
        val recordByDate = AppState.instance.records.find { it.date == now }
        val pickSports = recordByDate?.sports ?: emptyList()
        val sportTypes = arrayListOf(
            SportType.RUN,
            SportType.SWIM,
            SportType.PUSH_UPS,
            SportType.SQUAT,
            SportType.SIT_UPS
        )
        // The first flag is true only for index 0, which is RUN. The second flag is true for
        // sports already in today's record.
        val list = sportTypes.mapIndexed { index, sportType ->
            SelectionState(sportType, index == 0, pickSports.contains(sportType))
        }
        items.addAll(list)
        remainingTimes[SportType.RUN] = SportType.RUN.time
        remainingTimes[SportType.SWIM] = SportType.SWIM.time
        remainingTimes[SportType.PUSH_UPS] = SportType.PUSH_UPS.time
        remainingTimes[SportType.SQUAT] = SportType.SQUAT.time
        remainingTimes[SportType.SIT_UPS] = SportType.SIT_UPS.time
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops further ticks and onFinish after the view is gone.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        applyStatusBar(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBar(true)
        initView()
    }

    override fun initView() {
        super.initView()
        binding.rvSport.adapter = adapter
        // Clicking a different row while a countdown runs resets the button and shows a toast; the
        // old sport keeps its remaining time. Clicking the row that is already selected leaves the
        // timer running.
        adapter.setOnItemClickListener { _, position ->
            val isSelected = items[position].isSelected
            binding.progressView.setMax(items[position].item.time.toInt())
            if (!isSelected && binding.tvStart.tag != null && binding.tvStart.tag as Int == R.drawable.ig) {
                resetCountdown()
                context?.let { it.showToast(R.string.li) }
            }
            // Exactly one entry ends up selected, and the time display switches to it.
            for ((index, item) in items.withIndex()) {
                item.isSelected = (index == position)
                if (index == position) showTime(item)
            }
            // A full refresh is used because both the old and the new selected rows change scale.
            adapter.notifyDataSetChanged()
        }
        binding.rvSport.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item, including the last, gets the same right offset.
                outRect.right =
                    SuperPowerApplication.getInstance().resources.getDimension(R.dimen.py).toInt()
            }
        })
        binding.tvStart.setOnClickListener(::onStartClick)
        // This matches the initial selection of RUN made in onCreate.
        showTime(items.firstOrNull())
    }

    private fun onStartClick(view: View) {
        val selectedItem = items.firstOrNull { it.isSelected } ?: return
        // A sport already done today cannot be started again; a toast is shown instead.
        if (selectedItem.isExpanded) {
            context?.let { it.showToast(R.string.ee) }
            return
        }
        // The tag holds the current button state; R.drawable.ig means a countdown is running
        if (binding.tvStart.tag != null && binding.tvStart.tag as Int == R.drawable.ig) {
            // A second tap while running stops the countdown, and remainingTimes keeps the last
            // tick.
            resetCountdown()
            return
        }
        binding.tvStart.text = StringDecoder.decode("")
        // The tag is set before starting, so the next tap and any list click see the running
        // state.
        binding.tvStart.tag = R.drawable.ig
        startCountdown(selectedItem)
    }

    private fun startCountdown(selectedItem: SelectionState?) {
        countDownTimer?.cancel()
        val sport = selectedItem ?: return
        val item = sport.item
        binding.progressView.setMax(item.time.toInt())
        // Example: a sport with 60000 ms stopped at 50000 ms left resumes from 50000 ms.
        val mills = remainingTimes[item] ?: item.time
        countDownTimer = SportTimer(this, selectedItem, mills, 1000).also { it.start() }
    }

    private fun resetCountdown() {
        countDownTimer?.cancel()
        binding.tvStart.text = StringDecoder.decode("")
        // Setting the tag to i3 marks the button as not running for onStartClick and the list
        // click check.
        binding.tvStart.tag = R.drawable.i3
    }

    private fun showTime(selectedItem: SelectionState?) {
        val sport = selectedItem ?: return
        val item = sport.item
        val l = remainingTimes[item] ?: item.time
        binding.tvTime.text = DateUtils.formatDateWithPattern(l, timeFormat)
        // The time view is made invisible rather than gone for done sports, so the layout keeps
        // its space.
        if (sport.isExpanded) {
            binding.tvTime.isInvisible = true
        } else {
            binding.tvTime.isInvisible = false
        }
    }

    /**
     * Counts down one sport in 1000 ms steps and reports to the fragment through a weak reference,
     * so each callback returns early once the fragment has been collected.
     */
    class SportTimer(
        fragment: SportFragment,
        val item: SelectionState?,
        val totalMillis: Long,
        interval: Long
    ) : CountDownTimer(totalMillis, interval) {
        private val fragmentRef: WeakReference<SportFragment> = WeakReference(fragment)

        override fun onTick(millisUntilFinished: Long) {
            val sport = item ?: return
            val fragment = fragmentRef.get() ?: return
            fragment.remainingTimes[sport.item] = millisUntilFinished
            fragment.binding.tvTime.text =
                DateUtils.formatDateWithPattern(millisUntilFinished, StringDecoder.decode(""))
            // Progress counts up against the sport's full time, so a resumed countdown continues
            // the bar. Example: with a time of 60000 and 45000 ms left, progress is 15000.
            fragment.binding.progressView.setProgress((sport.item.time - millisUntilFinished).toInt())
        }

        override fun onFinish() {
            val fragment = fragmentRef.get() ?: return
            val sport = item ?: return
            val sportType = sport.item
            // Keying by date in a LinkedHashMap keeps the record order and lets today's entry be
            // replaced; with duplicate dates, the last record wins.
            val recordMap = AppState.instance.records
                .associateByTo(LinkedHashMap()) { it.date }
            val today = LocalDate.now()
            // A new, empty record is made for today if none exists, and it is placed last in the
            // map.
            val todayRecord = recordMap[LocalDate.now()] ?: DailyRecord(
                LocalDate.now(),
                ArrayList()
            )
            todayRecord.sports.add(sportType)
            recordMap[today] = todayRecord
            // Every record is saved, not only today's.
            AppState.instance.saveRecords(recordMap.values.toList())
            // Each entry of the finished sport is marked expanded, so its row shows vDone and
            // onStartClick refuses to start it again.
            for (element in fragment.items) {
                if (element.item == sportType) {
                    element.isExpanded = true
                }
            }
            fragment.adapter.notifyDataSetChanged()
            fragment.showTime(sport)
            fragment.binding.tvStart.text = StringDecoder.decode("")
            // The button returns to the not-running state.
            fragment.binding.tvStart.tag = R.drawable.i3
        }
    }

    companion object {
        /**
         * This pattern is used by showTime to format the remaining milliseconds.
         */
        val timeFormat = StringDecoder.decode("")
    }
}
