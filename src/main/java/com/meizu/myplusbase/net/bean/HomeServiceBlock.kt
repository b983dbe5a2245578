/*
 * Models service home blocks as a sealed family, each subclass fixing its own type string and the
 * payload type of its Detail. Detail pairs an optional name with optional data of that type.
 * MainGallery also builds a flat image list across its tabs. initFlattedData must run before
 * getFlattedImages, which otherwise throws on the unset list.
 */
package com.meizu.myplusbase.net.bean

sealed class HomeServiceBlock<T> private constructor(
    type: String,
    val detail: Detail<T>
) : BaseItemBlock(type) {

    class MainGallery(
        detail: Detail<List<ServiceGalleryTab>>
    ) : HomeServiceBlock<List<ServiceGalleryTab>>("care_home_banner", detail) {

        private var flatData: MutableList<ServiceGalleryImage>? = null

        /**
         * Tags each image with its tab index and its position in the tab, then appends it. For
         * tabs of 2 and 3 images, the list holds 5, and the fourth is tagged 1, 0. Calling again
         * rebuilds the list from scratch, and null data leaves it empty.
         */
        fun initFlattedData() {
            flatData = mutableListOf()
            detail.data?.forEachIndexed { index, tab ->
                for (imageIndex in tab.images.indices) {
                    tab.images[imageIndex].apply {
                        parentIndex = index
                        childIndex = imageIndex
                    }
                }
                flatData!!.addAll(tab.images)
            }
        }

        fun getFlattedImages(): List<ServiceGalleryImage> {
            return flatData!!
        }
    }

    class MeiYouSay(
        detail: Detail<List<PostDetailData>>
    ) : HomeServiceBlock<List<PostDetailData>>("care_home_mysay", detail)

    class HorizonGallery(
        detail: Detail<List<ServiceImageItem>>
    ) : HomeServiceBlock<List<ServiceImageItem>>("care_home_photo", detail)

    class NearShop(
        detail: Detail<String>
    ) : HomeServiceBlock<String>("care_home_store", detail)

    class CustomerService(
        detail: Detail<CustomerServiceCard>
    ) : HomeServiceBlock<CustomerServiceCard>("care_home_customer", detail)

    class ServiceNews(
        detail: Detail<ServiceNewsCard>
    ) : HomeServiceBlock<ServiceNewsCard>("care_home_news", detail)

    class ServiceMenu(
        detail: Detail<ServiceMenuCard>
    ) : HomeServiceBlock<ServiceMenuCard>("care_home_icon", detail)

    // 菜单组合块
    class MenuGroup(
        detail: Detail<List<ServiceMenuCard.Icon>>
    ) : HomeServiceBlock<List<ServiceMenuCard.Icon>>("care_icon_group", detail)


    class Detail<T>(
        val name: String?,
        val data: T?
    )
}
