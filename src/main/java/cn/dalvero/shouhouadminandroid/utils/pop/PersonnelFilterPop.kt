/*
 * Bottom popup that filters a personnel list by role, by whether there are poor reviews, and by
 * five numeric min/max ranges, keeping the choices in a map with string keys. The caller passes
 * its query map to setData before showing. Each time the popup is shown, beforeShow copies that
 * map into the widgets. The confirm button copies the widgets back into the same map and hands it
 * to the action listener. The back button empties the map and the fields but keeps the role. Views
 * are looked up only in onCreate, so the widget fields are usable only after it runs.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import cn.dalvero.shouhouadminandroid.R

@SuppressLint("ViewConstructor")
class PersonnelFilterPop(context: Context) : BaseBottomPopupView(context) {

    // 角色选择
    private lateinit var roleRadioGroup : RadioGroup
    private lateinit var roleAllRadio : AppCompatRadioButton
    private lateinit var roleRepairRadio : AppCompatRadioButton
    private lateinit var roleCustomRadio : AppCompatRadioButton

    // 是否有差评
    private lateinit var poorOrderRadioGroup : RadioGroup
    private lateinit var poorOrderAllRadio : AppCompatRadioButton
    private lateinit var poorOrderHaveRadio : AppCompatRadioButton
    private lateinit var poorOrderNoRadio : AppCompatRadioButton

    // 满意度范围
    private lateinit var leftSatisfactionEdit : AppCompatEditText
    private lateinit var rightSatisfactionEdit : AppCompatEditText

    // 接单数范围
    private lateinit var leftOrderCountEdit : AppCompatEditText
    private lateinit var rightOrderCountEdit : AppCompatEditText

    // 出发时长
    private lateinit var leftDispatchTimeEdit : AppCompatEditText
    private lateinit var rightDispatchTimeEdit : AppCompatEditText

    // 上门时长
    private lateinit var leftTakeTimeEdit : AppCompatEditText
    private lateinit var rightTakeTimeEdit : AppCompatEditText

    // 维修时长
    private lateinit var leftRepairTimeEdit : AppCompatEditText
    private lateinit var rightRepairTimeEdit : AppCompatEditText

    // 返回与提交按钮
    private lateinit var backButton : AppCompatButton
    private lateinit var sureButton : AppCompatButton

    // 选择过滤条件
    private var filterMap : HashMap<String, Any> = HashMap()

    // 回显选择过滤条件
    private fun fillFilters() {
        // The role group is changed only when a value exists. With no key it keeps whatever is
        // checked, which on first show is the "all" default from onCreate. A value that equals no
        // button's text changes nothing.
        if (filterMap["rolename"] != null) {
            when (filterMap["rolename"]) {
                roleAllRadio.text -> roleRadioGroup.check(R.id.btn_role_all)
                roleRepairRadio.text -> roleRadioGroup.check(R.id.btn_role_repair)
                roleCustomRadio.text -> roleRadioGroup.check(R.id.btn_role_custom)
            }
        }

        if (filterMap["haspoororder"] != null) {
            when (filterMap["haspoororder"]) {
                poorOrderAllRadio.text -> poorOrderRadioGroup.check(R.id.btn_bad_all)
                poorOrderHaveRadio.text -> poorOrderRadioGroup.check(R.id.btn_bad_have)
                poorOrderNoRadio.text -> poorOrderRadioGroup.check(R.id.btn_bad_no)
            }
        } else {
            // Unlike the role, a missing poor-review value clears the group, so a choice from an
            // earlier opening does not linger.
            poorOrderRadioGroup.clearCheck()
        }

        // Each range field shows its stored value through toString, which turns a stored Editable
        // back into text. The field is emptied when the key is missing, so input left from an
        // earlier opening is wiped.
        if (filterMap["leftsatisfaction"] != null) {
            leftSatisfactionEdit.setText(filterMap["leftsatisfaction"].toString())
        } else {
            leftSatisfactionEdit.setText("")
        }

        if (filterMap["rightsatisfaction"] != null) {
            rightSatisfactionEdit.setText(filterMap["rightsatisfaction"].toString())
        } else {
            rightSatisfactionEdit.setText("")
        }

        if (filterMap["leftordercount"] != null) {
            leftOrderCountEdit.setText(filterMap["leftordercount"].toString())
        } else {
            leftOrderCountEdit.setText("")
        }

        if (filterMap["rightordercount"] != null) {
            rightOrderCountEdit.setText(filterMap["rightordercount"].toString())
        } else {
            rightOrderCountEdit.setText("")
        }

        if (filterMap["leftdispatchtime"] != null) {
            leftDispatchTimeEdit.setText(filterMap["leftdispatchtime"].toString())
        } else {
            leftDispatchTimeEdit.setText("")
        }

        if (filterMap["rightdispatchtime"] != null) {
            rightDispatchTimeEdit.setText(filterMap["rightdispatchtime"].toString())
        } else {
            rightDispatchTimeEdit.setText("")
        }

        if (filterMap["lefttaketime"] != null) {
            leftTakeTimeEdit.setText(filterMap["lefttaketime"].toString())
        } else {
            leftTakeTimeEdit.setText("")
        }

        if (filterMap["righttaketime"] != null) {
            rightTakeTimeEdit.setText(filterMap["righttaketime"].toString())
        } else {
            rightTakeTimeEdit.setText("")
        }

        if (filterMap["leftrepairtime"] != null) {
            leftRepairTimeEdit.setText(filterMap["leftrepairtime"].toString())
        } else {
            leftRepairTimeEdit.setText("")
        }

        if (filterMap["rightrepairtime"] != null) {
            rightRepairTimeEdit.setText(filterMap["rightrepairtime"].toString())
        } else {
            rightRepairTimeEdit.setText("")
        }
    }

    // 重置选择过滤条件
    private fun resetFilters(view: View) {
        // Clearing first drops every condition, then the role entry is written back, so a reset
        // keeps the current role. For example, with "repair" checked, the map ends up holding only
        // rolename. If the map is the caller's, the caller sees it emptied even though no listener
        // is called and the popup stays open.
        filterMap.clear()

        // 角色
        when (roleRadioGroup.checkedRadioButtonId) {
            R.id.btn_role_all -> {
                filterMap["rolename"] = roleAllRadio.text
            }
            R.id.btn_role_custom -> {
                filterMap["rolename"] = roleCustomRadio.text
            }
            R.id.btn_role_repair -> {
                filterMap["rolename"] = roleRepairRadio.text
            }
        }

        // 是否有差评单
        poorOrderRadioGroup.clearCheck()

        // 满意度
        leftSatisfactionEdit.setText("")
        rightSatisfactionEdit.setText("")

        // 接单数
        leftOrderCountEdit.setText("")
        rightOrderCountEdit.setText("")

        // 出发时长
        leftDispatchTimeEdit.setText("")
        rightDispatchTimeEdit.setText("")

        // 上门时长
        leftTakeTimeEdit.setText("")
        rightTakeTimeEdit.setText("")

        // 维修时长
        leftRepairTimeEdit.setText("")
        rightRepairTimeEdit.setText("")
    }

    // 提交选择过滤条件
    private fun submitFilters(view: View) {
        // 角色
        when (roleRadioGroup.checkedRadioButtonId) {
            R.id.btn_role_all -> {
                filterMap["rolename"] = roleAllRadio.text
            }
            R.id.btn_role_custom -> {
                filterMap["rolename"] = roleCustomRadio.text
            }
            R.id.btn_role_repair -> {
                filterMap["rolename"] = roleRepairRadio.text
            }
        }

        // 是否有差评单
        when (poorOrderRadioGroup.checkedRadioButtonId) {
            R.id.btn_bad_all -> {
                filterMap["haspoororder"] = poorOrderAllRadio.text
            }
            R.id.btn_bad_have -> {
                filterMap["haspoororder"] = poorOrderHaveRadio.text
            }
            R.id.btn_bad_no -> {
                filterMap["haspoororder"] = poorOrderNoRadio.text
            }
        }

        // 满意度
        if (leftSatisfactionEdit.text!=null && leftSatisfactionEdit.text!!.isNotEmpty()) {
            filterMap["leftsatisfaction"] = leftSatisfactionEdit.text!!
        } else {
            filterMap.remove("leftsatisfaction")
        }
        if (rightSatisfactionEdit.text!=null && rightSatisfactionEdit.text!!.isNotEmpty()) {
            filterMap["rightsatisfaction"] = rightSatisfactionEdit.text!!
        } else {
            filterMap.remove("rightsatisfaction")
        }

        // 接单数
        if (leftOrderCountEdit.text!=null && leftOrderCountEdit.text!!.isNotEmpty()) {
            filterMap["leftordercount"] = leftOrderCountEdit.text!!
        } else {
            filterMap.remove("leftordercount")
        }
        if (rightOrderCountEdit.text!=null && rightOrderCountEdit.text!!.isNotEmpty()) {
            filterMap["rightordercount"] = rightOrderCountEdit.text!!
        } else {
            filterMap.remove("rightordercount")
        }

        // 出发时长
        if (leftDispatchTimeEdit.text!=null && leftDispatchTimeEdit.text!!.isNotEmpty()) {
            filterMap["leftdispatchtime"] = leftDispatchTimeEdit.text!!
        } else {
            filterMap.remove("leftdispatchtime")
        }
        if (rightDispatchTimeEdit.text!=null && rightDispatchTimeEdit.text!!.isNotEmpty()) {
            filterMap["rightdispatchtime"] = rightDispatchTimeEdit.text!!
        } else {
            filterMap.remove("rightdispatchtime")
        }

        // 上门时长
        if (leftTakeTimeEdit.text!=null && leftTakeTimeEdit.text!!.isNotEmpty()) {
            filterMap["lefttaketime"] = leftTakeTimeEdit.text!!
        } else {
            filterMap.remove("lefttaketime")
        }
        if (rightTakeTimeEdit.text!=null && rightTakeTimeEdit.text!!.isNotEmpty()) {
            filterMap["righttaketime"] = rightTakeTimeEdit.text!!
        } else {
            filterMap.remove("righttaketime")
        }

        // 维修时长
        if (leftRepairTimeEdit.text!=null && leftRepairTimeEdit.text!!.isNotEmpty()) {
            filterMap["leftrepairtime"] = leftRepairTimeEdit.text!!
        } else {
            filterMap.remove("leftrepairtime")
        }
        if (rightRepairTimeEdit.text!=null && rightRepairTimeEdit.text!!.isNotEmpty()) {
            filterMap["rightrepairtime"] = rightRepairTimeEdit.text!!
        } else {
            filterMap.remove("rightrepairtime")
        }

        // The listener is optional. When it is null, the map is still updated and the popup still
        // closes.
        actionListener?.onOtherClick(view, filterMap)
        this.dismiss()
    }

    // 初始化控件
    override fun onCreate() {
        super.onCreate()
        // 角色
        roleRadioGroup = findViewById(R.id.rg_one)
        roleAllRadio = findViewById(R.id.btn_role_all)
        roleRepairRadio = findViewById(R.id.btn_role_repair)
        roleCustomRadio = findViewById(R.id.btn_role_custom)

        // 是否有差评
        poorOrderRadioGroup = findViewById(R.id.rg_two)
        poorOrderAllRadio = findViewById(R.id.btn_bad_all)
        poorOrderHaveRadio = findViewById(R.id.btn_bad_have)
        poorOrderNoRadio = findViewById(R.id.btn_bad_no)

        // 满意度
        leftSatisfactionEdit = findViewById(R.id.et_one)
        rightSatisfactionEdit = findViewById(R.id.et_two)

        // 接单数
        leftOrderCountEdit = findViewById(R.id.et3)
        rightOrderCountEdit = findViewById(R.id.et4)

        // 出发时长
        leftDispatchTimeEdit = findViewById(R.id.et5)
        rightDispatchTimeEdit = findViewById(R.id.et6)

        // 上门时长
        leftTakeTimeEdit = findViewById(R.id.et7)
        rightTakeTimeEdit = findViewById(R.id.et8)

        // 维修时长
        leftRepairTimeEdit = findViewById(R.id.et9)
        rightRepairTimeEdit = findViewById(R.id.et10)

        // 底部按钮
        backButton = findViewById(R.id.btn_back)
        sureButton = findViewById(R.id.btn_sure)

        // 角色默认勾选“全部”
        roleRadioGroup.check(R.id.btn_role_all)

        // 设置按钮点击事件
        backButton.setOnClickListener {
            // Back works as a reset and does not close the popup.
            resetFilters(it)
        }
        sureButton.setOnClickListener {
            submitFilters(it)
        }
    }

    // 回显过滤条件
    override fun beforeShow() {
        super.beforeShow()
        // Runs on every showing, so reopening the same popup reflects the map's current contents,
        // including changes the caller made meanwhile.
        fillFilters()
    }

    // 接收外部传递的数据
    fun setData(queryMap : HashMap<String, Any>) {
        // Keeps a reference to the given map, not a copy. Call it before showing so that
        // fillFilters reads it.
        filterMap = queryMap
    }

    // 加载视图
    override fun getImplLayoutId(): Int {
        return R.layout.pop_personnel_filter
    }
}
