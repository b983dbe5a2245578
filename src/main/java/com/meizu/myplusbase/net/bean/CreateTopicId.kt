package com.meizu.myplusbase.net.bean

/**
 * @Description : 发帖成功后返回该帖子ID
 */
class CreateTopicId(val id:Long)
