/*
 * Lists watch-list display settings as titled toggles. The first setList keeps a copied snapshot
 * as the baseline. Toggle taps flip the model's value in place and report the key and new value
 * through the callback. isChangeSetting compares the current state, read through
 * DisplaySettingScreen.isEnableSetting, against that baseline.
 */
package com.fenlaza.pmobile3.adapter

import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenlaza.pmobile3.constant.WatchListSetting
import com.fenlaza.pmobile3.databinding.LayoutDisplaySettingBinding
import com.fenlaza.pmobile3.model.responseapimodel.DisplayWatchListSettingModel
import com.fenlaza.pmobile3.ui.screens.watchlists.settings.DisplaySettingScreen

class DisplaySettingWatchListAdapter
    : RecyclerView.Adapter<DisplaySettingWatchListAdapter.DisplaySettingVH>() {
    // Taken only on the first setList; later calls keep the original baseline.
    private var mDisplaySettingsOrigin : List<DisplayWatchListSettingModel>? = null
    private var mDisplaySettings : List<DisplayWatchListSettingModel> = emptyList()
    private var mCallback : ((key: String?, value : Boolean?) -> Unit)? = null

    fun setList(list: List<DisplayWatchListSettingModel>){
        // Stored by reference; toggles mutate these objects, so getList returns the edited values.
        this.mDisplaySettings = list
        if (mDisplaySettingsOrigin==null) {
            mDisplaySettingsOrigin = list.map {
                it.copy()
            }
        }
        notifyDataSetChanged()
    }

    fun setCallback(block : (key: String?, value : Boolean?) -> Unit){
        this.mCallback = block
    }

    // True when the current state differs from the baseline; a key missing from the snapshot
    // compares null against the current state.
    fun isChangeSetting(setting : WatchListSetting) :Boolean {
        return (mDisplaySettingsOrigin?.find { viewData ->
                viewData.key == setting.settingKey
            }?.value == DisplaySettingScreen.isEnableSetting(mDisplaySettings, setting))
            .not()
    }

    // 1 when the setting is enabled, 2 otherwise
    fun settingWLEnable(setting : WatchListSetting): Int
            = if (DisplaySettingScreen.isEnableSetting(mDisplaySettings, setting)) 1
            else 2

    fun getList() = mDisplaySettings

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DisplaySettingVH
            = DisplaySettingVH(
        LayoutDisplaySettingBinding.inflate(
            (parent.context as Activity).layoutInflater,
            parent, false))

    override fun onBindViewHolder(holder: DisplaySettingVH, position: Int) {
        holder.bind(mDisplaySettings[position])
    }

    override fun getItemCount(): Int = mDisplaySettings.size


    inner class DisplaySettingVH(val binding: LayoutDisplaySettingBinding)
        : RecyclerView.ViewHolder(binding.root){

        fun bind(data : DisplayWatchListSettingModel){
            binding.apply {
                tvTitle.text = data.display
                // A null value shows as unchecked.
                btnToggle.isChecked = data.value ?: false
                btnToggle.setOnClickListener {
                    // null counts as false, so the first tap sets true.
                    data.value = (data.value ?: false).not()
                    mCallback?.let {
                        it(data.key,data.value)
                    }
                }
            }
        }

    }
}
