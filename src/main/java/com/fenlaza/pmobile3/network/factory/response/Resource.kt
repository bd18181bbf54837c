/*
 * Models a network result as one of four cases: Success with data, Error with a Throwable,
 * Loading, or the Initialize singleton. Helpers report which case an instance is. Each instance
 * also carries mutable paging data and an extra payload, set through chainable page and moreData
 * calls that return the same instance. Because Initialize is a single object, its page, payload
 * and handled flag are shared by every use of it.
 */
package com.fenlaza.pmobile3.network.factory.response

import com.fenlaza.pmobile3.network.exception.AppException
import timber.log.Timber

sealed class Resource<out T> {

  /**
   * One-shot flag used by getContentIfNotHandled, so a result re-read by an observer is consumed
   * only once.
   */
  var hasBeenHandled: Boolean = false
    private set

  var page: Int = 0

  private var _pageAsString: String? = null
  /**
   * The numeric page wins when it is non-zero. Setting "3" makes page 3 and the getter returns
   * "3". Setting "abc" leaves page as it was and stores "abc", which the getter returns only while
   * page is 0.
   */
  var pageAsString: String?
    get() = if (page != 0) page.toString() else _pageAsString
    set(value) {
      if (value?.toIntOrNull() != null) {
        page = value.toInt()
        _pageAsString = value.toString()
      } else {
        _pageAsString = value
      }
      Timber.e("pageAsString:" + _pageAsString)
    }

  fun page(page: Int): Resource<T> {
    this.page = page
    return this
  }

  var moreData: Any? = null

  fun moreData(moreData: Any?): Resource<T> {
    this.moreData = moreData
    return this
  }

  fun page(page: String?): Resource<T> {
    this.pageAsString = page
    return this
  }

  data class Success<out T>(internal val data: T?) : Resource<T>()

  open class Error(internal val error: Throwable) : Resource<Nothing>()

  data class Loading(var isRefresh: Boolean = false) : Resource<Nothing>()

  object Initialize : Resource<Nothing>()

  fun isLoading(): Boolean {
    return this is Loading
  }

  fun isLoadingVisible(): Boolean {
    return this is Loading && !this.isRefresh
  }

  fun isSuccess(): Boolean {
    return this is Success
  }

  fun isError(): Boolean {
    return this is Error
  }

  fun data(): T? {
    return if (this is Success) this.data else null
  }

  fun error(): Throwable {
    // For cases other than Error, this returns a new AppException rather than null, so callers
    // always get a Throwable.
    return if (this is Error) this.error else AppException()
  }

  fun getContentIfNotHandled(): Resource<T>? {
    if (hasBeenHandled) {
      return null // Returns null if it has been handled before
    } else {
      hasBeenHandled = true // Mark the data handled and return it
      return this
    }
  }

  companion object {
    const val NO_PAGE = 0
  }
}
