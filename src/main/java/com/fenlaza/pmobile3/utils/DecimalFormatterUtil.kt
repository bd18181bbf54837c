/*
 * Formats numeric strings for display from nested JSON rules read once into a lazy map.
 * formatDecimal looks up product, module, market (or "other") and field in turn, then builds an
 * English-locale DecimalFormat from the rules it finds plus the separators in the default-setting
 * entry, and formats the value. A missed lookup or non-numeric input returns the input unchanged.
 * isUseContext must be set before the first call, because the map is read only once.
 */
package com.fenlaza.pmobile3.utils

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.fenlaza.pmobile3.app.AppApplication
import com.fenlaza.pmobile3.constant.FieldDecimal
import com.fenlaza.pmobile3.constant.ModuleDecimal
import com.fenlaza.pmobile3.constant.ProductDecimal
import com.fenlaza.pmobile3.extensions.convertStringToBigDecimalNumber
import com.fenlaza.pmobile3.extensions.convertStringToDouble
import com.fenlaza.pmobile3.extensions.convertStringToNumber
import com.fenlaza.pmobile3.extensions.isNotDigitType
import com.fenlaza.pmobile3.extensions.lowerCase
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object DecimalFormatterUtil {

    /**
     * Chooses the JSON source on the map's first access only: the application asset reader when
     * true, ReadFileFromResource otherwise.
     */
    var isUseContext = true
    private const val GROUP_COMMA_SIZE = 3
    private const val OTHER = "other"
    private const val THOUSAND_SEPARATOR = "thousand_separator"
    private const val DECIMAL_SEPARATOR = "decimal_separator"

    /**
     * Lazy loading mDecimalFormat when use
     */
    private val mDecimalFormat: LinkedHashMap<String, LinkedTreeMap<String, LinkedTreeMap<String, LinkedTreeMap<String, LinkedTreeMap<Any, Any>>>>> by lazy {
        // A read or parse failure yields an empty map, so every lookup misses.
        try {
            val jsonDataFromAsset = if (isUseContext) {
                AppApplication.getInstance().readJsonFromAsset(
                    "decimalFormat/decimal_format.json"
                )
            } else {
                ReadFileFromResource.readFile("decimalFormat/decimal_format.json")
            }
            Gson().fromJson<LinkedHashMap<String, LinkedTreeMap<String, LinkedTreeMap<String, LinkedTreeMap<String, LinkedTreeMap<Any, Any>>>>>>(
                jsonDataFromAsset,
                LinkedHashMap<String, LinkedTreeMap<String, LinkedTreeMap<String, LinkedTreeMap<String, LinkedTreeMap<Any, Any>>>>>()::class.java
            )
        } catch (ex: Exception) {
            return@lazy LinkedHashMap()
        }
    }

    fun formatDecimal(
        data: String?,
        product: ProductDecimal?,
        module: ModuleDecimal?,
        market: String?,
        field: FieldDecimal?,
        roundMode: RoundingMode = RoundingMode.DOWN
    ): String? {
        var output: String? = data

        // "-", null and strings for which isNotDigitType is true are returned as given.
        if (data == "-" || data == null || data.isNotDigitType()) {
            return data
        }

        mDecimalFormat[product?.product]?.get(module?.module)?.let {
            (it[market?.lowerCase()] ?: it[OTHER])?.let { marketDecimalFormat ->
                marketDecimalFormat[field?.field]?.let { formatRules ->
                    val default: Map<*, *>? = mDecimalFormat[ProductDecimal.DEFAULT_SETTING.product]
                    val decimalFormatSymbols = DecimalFormatSymbols(Locale.ENGLISH)
                    // The grouping separator comes from the field rules, else the default-setting
                    // entry, else ','; only its first character is used.
                    decimalFormatSymbols.groupingSeparator =
                        ((formatRules[THOUSAND_SEPARATOR] ?: default?.get(THOUSAND_SEPARATOR)) as? CharSequence)?.firstOrNull() ?: ','
                    // The decimal separator is read only from the default-setting entry, never per
                    // field, with '.' as fallback.
                    decimalFormatSymbols.decimalSeparator =
                        ((default?.get(DECIMAL_SEPARATOR)) as? CharSequence)?.firstOrNull() ?: '.'
                    // A '+' or '%' anywhere in the input is carried to the output as prefix or
                    // suffix; negatives keep the standard minus prefix with the same suffix.
                    val prefix = if (data.contains("+")) "+" else ""
                    val suffix = if (data.contains("%")) "%" else ""

                    (DecimalFormat.getInstance(Locale.ENGLISH) as DecimalFormat).apply {
                        this.decimalFormatSymbols = decimalFormatSymbols
                        // The separator is shown only when fraction digits remain, e.g. "12.5"
                        // shows it and "12" does not.
                        this.isDecimalSeparatorAlwaysShown = false
                        this.groupingSize = GROUP_COMMA_SIZE
                        this.positivePrefix = prefix
                        this.positiveSuffix = suffix
                        this.negativeSuffix = suffix
                        // Fraction digits are set only when both min and max exist, and a value
                        // that does not convert falls back to 1; otherwise the instance keeps its
                        // own limits.
                        if (formatRules["min"] != null && formatRules["max"] != null) {
                            this.minimumFractionDigits =
                                formatRules["min"]?.toString()?.convertStringToNumber()?.toInt()
                                    ?: 1
                            this.maximumFractionDigits =
                                formatRules["max"]?.toString()?.convertStringToNumber()?.toInt()
                                    ?: 1
                        }
                        // With the default DOWN mode, extra digits are cut: 1234.5678 with min 2
                        // and max 2 formats as 1,234.56, not 1,234.57.
                        this.roundingMode = roundMode
                    }.also {
                        output =
                            it.format(data.convertStringToBigDecimalNumber())
                    }
                }
            }
        }
        return output
    }
}
