package com.neusoft.kora.service.impl.command;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AckListenerImpl {}
