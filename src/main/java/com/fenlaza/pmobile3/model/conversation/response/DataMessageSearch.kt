package com.fenlaza.pmobile3.model.conversation.response

class DataMessageSearch
