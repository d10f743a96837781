/*
 * One splash banner as Gson reads it: image and link, either possibly null.
 */
package com.dravevel.provider.bean

class BannerImgBean {
    var img: String? = null
    var url: String? = null
}
