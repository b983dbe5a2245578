package com.meizu.myplusbase.net.bean
