package com.neusoft.kora.sms.bean;

/**
 * 短信接口返回信息: the provider's answer "result=..&description=..&taskid=..&faillist=..", or a
 * Codes failure read the same way. result "0" means sent.
 */
public class ReturnMessage {

    //返回码
    private String result;

    //返回码描述
    private String description;

    //任务编号
    private String taskid;

    //发送失败的号码
    private String faillist;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTaskid() {
        return taskid;
    }

    public void setTaskid(String taskid) {
        this.taskid = taskid;
    }

    public String getFaillist() {
        return faillist;
    }

    public void setFaillist(String faillist) {
        this.faillist = faillist;
    }
}
