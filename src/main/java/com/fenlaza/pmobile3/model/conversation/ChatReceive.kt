package com.fenlaza.pmobile3.model.conversation

class ChatReceive
