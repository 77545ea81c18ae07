package com.transsion.home.adapter.trending.provider
