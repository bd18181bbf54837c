/*
 * Shows price alert groups (TriggerModel), either the triggered or the untriggered list, each with
 * its own Alert entries in a nested PriceAlertTriggeredAdapter. typeAlert, isShowViewSelect and
 * items are shared by every bound row; setData swaps the list and mode, and setShowItemSelect
 * switches selection mode, each followed by a full refresh. Outside selection mode a tap on a row
 * or one of its alerts sends the TriggerModel to mCallback. In selection mode a tap toggles the
 * row's checkbox and the model's isSelect flag, which getItemsSelected reads back.
 */
package com.fenlaza.pmobile3.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.AlertPriceTriggerType
import com.fenlaza.pmobile3.constant.ProductFlag
import com.fenlaza.pmobile3.databinding.ItemAlertTriggeredBinding
import com.fenlaza.pmobile3.extensions.removeBreakLineAndSpaces
import com.fenlaza.pmobile3.extensions.setBackGroundProductIcon
import com.fenlaza.pmobile3.model.PriceAlertModel
import com.fenlaza.pmobile3.model.TriggerModel
import com.fenlaza.pmobile3.model.responseapimodel.Alert
import com.fenlaza.pmobile3.utils.setOnClickListenerZ

class PriceAlertAdapter : RecyclerView.Adapter<PriceAlertAdapter.PriceAlertViewHolder>() {
    /**
     * Stays TRIGGERED until setData supplies a mode; it decides the bell tilt in bindView.
     */
    private var typeAlert: AlertPriceTriggerType = AlertPriceTriggerType.TRIGGERED
    private var isShowViewSelect: Boolean = false
    private var mCallback: ((item: TriggerModel) -> Unit)? = null
    /**
     * Readable from outside but replaced only through setData.
     */
    var items: ArrayList<TriggerModel> = ArrayList()
        private set

    fun getItemsSelected(): List<TriggerModel> {
        // Selection lives on the models' isSelect flags, so it survives holder recycling.
        return items.filter { it.isSelect }
    }

    fun setCallback(callback: (item: TriggerModel) -> Unit) {
        mCallback = callback
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: PriceAlertModel, typeAlert: AlertPriceTriggerType) {
        // A new list is built from the chosen source list, so the adapter's list is separate from
        // the one in PriceAlertModel.
        items = when (typeAlert) {
            AlertPriceTriggerType.TRIGGERED -> {
                ArrayList(data.triggered)
            }

            AlertPriceTriggerType.UN_TRIGGERED -> {
                ArrayList(data.unTriggered)
            }
        }
        this.typeAlert = typeAlert
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setShowItemSelect(isShowSelect: Boolean) {
        // Leaving selection mode clears every isSelect flag, so getItemsSelected becomes empty and
        // checkboxes rebind unchecked.
        if (!isShowSelect) {
            items.forEachIndexed { index, priceAlertModel ->
                if (priceAlertModel.isSelect) {
                    items[index].isSelect = false
                }
            }
        }
        isShowViewSelect = isShowSelect
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceAlertViewHolder {
        val context = parent.context
        val binding = ItemAlertTriggeredBinding.inflate(
            LayoutInflater.from(context as Activity), parent, false
        )
        return PriceAlertViewHolder((binding))
    }

    override fun onBindViewHolder(holder: PriceAlertViewHolder, position: Int) {
        val model = items[position]
        holder.bindView(model)
        // model and items[position] are the same object; the nested list needs it for tap
        // handling.
        holder.bindListChildrenView(model.alerts, items[position])
        with(holder.binding) {
            // A direct checkbox tap copies the checkbox's new state onto the model.
            cbTriggered.setOnClickListenerZ {
                items[position].isSelect = cbTriggered.isChecked
            }

            // Outside selection mode a row tap reports the model and stops; in selection mode it
            // toggles the row instead.
            root.setOnClickListener {
                if (!isShowViewSelect) {
                    mCallback?.invoke(model)
                    return@setOnClickListener
                }
                val selectedItem = items[position]
                setItemSelected(this, selectedItem)
            }
        }
    }

    /**
     * Flips the checkbox and then copies its new state onto data; a null binding changes nothing.
     */
    private fun setItemSelected(binding: ItemAlertTriggeredBinding?, data: TriggerModel) {
        if (binding != null) {
            binding.cbTriggered.isChecked = !binding.cbTriggered.isChecked
            data.isSelect = binding.cbTriggered.isChecked
        }
    }

    override fun getItemCount() = items.size

    /**
     * Plays a circular reveal from the view's centre; for a 400×100 view that is centre (200, 50),
     * growing from radius 0 to 400.
     */
    private fun runRippleItem(root: ViewGroup) {
        val cx = root.width / 2
        val cy = root.height / 2
        val finalRadius = root.width.coerceAtLeast(root.height).toFloat()
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(root, cx, cy, 0f, finalRadius)
        circularReveal.start()
    }

    inner class PriceAlertViewHolder(val binding: ItemAlertTriggeredBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindView(item: TriggerModel) {
            with(binding) {
                // The checkbox appears only in selection mode and mirrors the model's isSelect
                // flag.
                cbTriggered.isVisible = isShowViewSelect
                cbTriggered.isChecked = item.isSelect
                if (typeAlert == AlertPriceTriggerType.TRIGGERED) {
                    // Bells are tilted for the triggered list and upright for the untriggered one.
                    imgBell.rotation = IMG_BELL_ROTATION
                } else {
                    imgBell.rotation = IMG_BELL_ROTATION_DEFAULT
                }
                tvCounterNameAlert.text = item.counterName
                tvProductIcon.text = item.productIcon?.removeBreakLineAndSpaces()
                // The background key is the product icon when it equals the ETF icon, otherwise
                // the product value.
                cvProductIcon.setBackGroundProductIcon(
                    if (item.productIcon == ProductFlag.ETF.nameID.icon) {
                        item.productIcon.toString()
                    } else {
                        item.product.toString()
                    }
                )
            }
        }

        fun bindListChildrenView(items: List<Alert>?, triggerModel: TriggerModel) {
            with(binding) {
                // With no alerts the nested list is hidden and no adapter is created.
                rvAlertTrigger.isVisible = !items.isNullOrEmpty()
                if (items.isNullOrEmpty()) return
                // A fresh child adapter is built on every bind, bound to this row's TriggerModel.
                val p1ListAdapter = PriceAlertTriggeredAdapter(triggerModel)
                rvAlertTrigger.apply {
                    adapter = p1ListAdapter
                    layoutManager = LinearLayoutManager(context)
                    setHasFixedSize(true)
                }
                p1ListAdapter.setList(ArrayList(items))
                // A tap on a child alert acts like a tap on the parent row
                p1ListAdapter.setOnClickListener {
                    if (!isShowViewSelect) {
                        // Unlike a tap on the parent row, a tap on a child also plays the reveal
                        // animation on the parent row.
                        runRippleItem(root)
                        mCallback?.invoke(triggerModel)
                    } else {
                        setItemSelected(binding, triggerModel)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Rotation in degrees applied to imgBell for triggered alerts.
         */
        const val IMG_BELL_ROTATION = -35f
        const val IMG_BELL_ROTATION_DEFAULT = 0f
    }

}
