/*
 * Holds the app's server-supplied configuration and answers feature-flag and text lookups from it.
 * Every lookup searches `configSettingModel.list` for the first entry whose `text` matches a fixed
 * key and reads its `value`. Flags count as on only when that value is "Y" in any case, and text
 * lookups fall back to "". The state lives in a singleton, so it is shared app-wide. Assign the
 * model before querying, because each call reads whatever model is current.
 */
package unnamed

import com.fenlaza.pmobile3.constant.OTP_MARKET
import com.fenlaza.pmobile3.model.responseapimodel.ConfigSettingModel
import com.fenlaza.pmobile3.model.responseapimodel.DataConfigSetting
import com.fenlaza.pmobile3.model.responseapimodel.PolicyAccountModel

object AppDataManager {
    /**
     * Replacing this model changes every later lookup result, since nothing is cached.
     */
    var configSettingModel : ConfigSettingModel = ConfigSettingModel()

    /** The password policy of the last login whose password failed it. */
    var passwordPolicyModel: PolicyAccountModel? = null
        private set

    fun setPasswordPolicy(model: PolicyAccountModel?) {
        passwordPolicyModel = model
    }

    fun enableConfigSettings(): Boolean {
        val item = configSettingModel.list?.find { it.text == "US_EXTMARKET_ENABLE" }
        // Kotlin's nullable `equals` returns false for a null value, so a missing list, a missing
        // key or a null value all read as disabled.
        return item?.value.equals("Y", ignoreCase = true)
    }

    fun getContentMarketInfo(): String {
        val item = configSettingModel.list?.find { it.text == "EXTMARKET_INFO" }
        return item?.value ?: ""
    }

    fun enableConfigUSPremarket(): Boolean {
        val item = configSettingModel.list?.find { it.text == "US_PREMARKET_ENABLE" }
        return item?.value.equals("Y", ignoreCase = true)
    }

    /**
     * When the argument matches `NOT_OTP_RDS.viewType`, the non-joint key is used; any other
     * value, null included, selects the joint key.
     */
    fun getContentNotOptRDS(isOptPreMarket: String?): String {
        val list = configSettingModel.list
        val nameItem = when (isOptPreMarket) {
            OTP_MARKET.NOT_OTP_RDS.viewType -> getNameMarketNOPT()
            else -> getNameMarketJointNOPT()
        }
        val item = list?.find { it.text == nameItem }
        return item?.value ?: ""
    }

    /**
     * The extended-market flag wins, so with both flags "Y" the key is "EXTMARKET_NOPT". The
     * premarket key applies only when the extended flag is off.
     */
    private fun getNameMarketNOPT() : String{
        return when{
            enableConfigSettings() -> "EXTMARKET_NOPT"
            !enableConfigSettings() && enableConfigUSPremarket() -> "PREMARKET_NOPT"
            else -> ""
        }
    }

    private fun getNameMarketJointNOPT() : String{
        return when{
            enableConfigSettings() -> "EXTMARKET_JOINT_NOPT"
            !enableConfigSettings() && enableConfigUSPremarket() -> "PREMARKET_JOINT_NOPT"
            else -> ""
        }
    }

    fun getContentTcnRDS(): String {
        val item = configSettingModel.list?.find { it.text == "RDS_TNC" }
        return item?.value ?: ""
    }

    /**
     * With the extended-market flag on, the versioned "v1/" route is used. Both paths are
     * recomputed on each read.
     */
    val pathTradeSTInfo get() = if (enableConfigSettings()) "v1/info" else "info"

    val pathPriceOfCounters get() = if (enableConfigSettings()) "v1/pricelist" else "pricelist"

    val PTPAndPTDHeader: String get() {
        val item = configSettingModel.list?.find { it.text == "US_PTP_PTD_HEADER" }
        return item?.value ?: ""
    }

    val PTPContent: String get() {
        val item = configSettingModel.list?.find { it.text == "US_PTP_INFO_BULLET_POINT" }
        return item?.value ?: ""
    }

    val PTDContent: String get() {
        val item = configSettingModel.list?.find { it.text == "US_PTD_INFO_BULLET_POINT" }
        return item?.value ?: ""
    }

    fun isConfigFractionalSharesEnable(): Boolean {
        val item = configSettingModel.list?.find { it.text == "FRACTIONAL_SHARE_ENABLE" }
        return item?.value.equals("Y", ignoreCase = true)
    }

    fun isConfigPremarketCFDEnable(): Boolean {
        val item = configSettingModel.list?.find { it.text == "CFD_US_EXTMARKET_ENABLE" }
        return item?.value.equals("Y", ignoreCase = true)
    }

    /**
     * The parameter lets a caller test a model before assigning it; a null model yields false.
     */
    fun isConfigCorporateActionEnable(configSettingModel: ConfigSettingModel? = this.configSettingModel): Boolean {
        val item = configSettingModel?.list?.find { it.text == "CORPORATE_ACTION_ENABLE" }
        return item?.value.equals("Y", ignoreCase = true)
    }
}
