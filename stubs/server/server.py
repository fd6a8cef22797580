#!/usr/bin/env python3
"""Stand-in for the app's REST server (https://restapp.corp.example/ and the app's other own hosts).

A small working replacement, Python 3 standard library only (plus the `openssl` and `keytool`
command-line tools, used once at start to make a self-signed certificate and a Java trust store).
It answers the endpoints of com.qx.wz.qxwz.api.* with the Feed envelope {code, msg, data}
(code 200 = success, 200001 = not logged in) and the bean fields of com.qx.wz.qxwz.bean.**,
computed from in-memory state seeded from data.json: members, login/register/password flows with
SMS and image captchas (codes are printed to this log), real-name applications, products, cart,
settlement, orders and payments (balance payment works; Alipay stays unpaid), addresses, console
services and their accounts, capital account, coupons and redeem codes, partner data, messages,
news, help, feedback and work orders, uploads, config and protocol.

Usage:
    python3 stubs/server/server.py [--port 443] [--bind 127.0.0.1] [--out target/stub-server]
                                   [--data stubs/server/data.json]
It writes into --out: cert.pem/key.pem, truststore.p12 (password in truststore.password),
hosts (for -Djdk.net.hosts.file) and jvm.args (the -D options for the JVM), then prints
"STUB_PORT=<port>" and serves until killed. The app's URLs stay unchanged (https, port 443).
"""
import argparse
import base64
import copy
import datetime as dt
import email.parser
import email.policy
import json
import os
import random
import re
import secrets
import ssl
import struct
import subprocess
import sys
import threading
import time
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
# Host names of the app's own servers that the JVM hosts file points here.
HOSTS = ['restapp.corp.example', 'app.my.corp.example', 'corp.example', 'docs.example']
TRUSTSTORE_PASSWORD = 'qxstub'

# ---- DES (DES/ECB/PKCS5Padding), the cipher the app uses for passwords and phone numbers ----
_IP = [58,50,42,34,26,18,10,2,60,52,44,36,28,20,12,4,62,54,46,38,30,22,14,6,64,56,48,40,32,24,16,8,
       57,49,41,33,25,17,9,1,59,51,43,35,27,19,11,3,61,53,45,37,29,21,13,5,63,55,47,39,31,23,15,7]
_FP = [40,8,48,16,56,24,64,32,39,7,47,15,55,23,63,31,38,6,46,14,54,22,62,30,37,5,45,13,53,21,61,29,
       36,4,44,12,52,20,60,28,35,3,43,11,51,19,59,27,34,2,42,10,50,18,58,26,33,1,41,9,49,17,57,25]
_E = [32,1,2,3,4,5,4,5,6,7,8,9,8,9,10,11,12,13,12,13,14,15,16,17,16,17,18,19,20,21,20,21,22,23,24,25,
      24,25,26,27,28,29,28,29,30,31,32,1]
_P = [16,7,20,21,29,12,28,17,1,15,23,26,5,18,31,10,2,8,24,14,32,27,3,9,19,13,30,6,22,11,4,25]
_PC1 = [57,49,41,33,25,17,9,1,58,50,42,34,26,18,10,2,59,51,43,35,27,19,11,3,60,52,44,36,
        63,55,47,39,31,23,15,7,62,54,46,38,30,22,14,6,61,53,45,37,29,21,13,5,28,20,12,4]
_PC2 = [14,17,11,24,1,5,3,28,15,6,21,10,23,19,12,4,26,8,16,7,27,20,13,2,
        41,52,31,37,47,55,30,40,51,45,33,48,44,49,39,56,34,53,46,42,50,36,29,32]
_SHIFTS = [1,1,2,2,2,2,2,2,1,2,2,2,2,2,2,1]
_S = [
 [14,4,13,1,2,15,11,8,3,10,6,12,5,9,0,7,0,15,7,4,14,2,13,1,10,6,12,11,9,5,3,8,
  4,1,14,8,13,6,2,11,15,12,9,7,3,10,5,0,15,12,8,2,4,9,1,7,5,11,3,14,10,0,6,13],
 [15,1,8,14,6,11,3,4,9,7,2,13,12,0,5,10,3,13,4,7,15,2,8,14,12,0,1,10,6,9,11,5,
  0,14,7,11,10,4,13,1,5,8,12,6,9,3,2,15,13,8,10,1,3,15,4,2,11,6,7,12,0,5,14,9],
 [10,0,9,14,6,3,15,5,1,13,12,7,11,4,2,8,13,7,0,9,3,4,6,10,2,8,5,14,12,11,15,1,
  13,6,4,9,8,15,3,0,11,1,2,12,5,10,14,7,1,10,13,0,6,9,8,7,4,15,14,3,11,5,2,12],
 [7,13,14,3,0,6,9,10,1,2,8,5,11,12,4,15,13,8,11,5,6,15,0,3,4,7,2,12,1,10,14,9,
  10,6,9,0,12,11,7,13,15,1,3,14,5,2,8,4,3,15,0,6,10,1,13,8,9,4,5,11,12,7,2,14],
 [2,12,4,1,7,10,11,6,8,5,3,15,13,0,14,9,14,11,2,12,4,7,13,1,5,0,15,10,3,9,8,6,
  4,2,1,11,10,13,7,8,15,9,12,5,6,3,0,14,11,8,12,7,1,14,2,13,6,15,0,9,10,4,5,3],
 [12,1,10,15,9,2,6,8,0,13,3,4,14,7,5,11,10,15,4,2,7,12,9,5,6,1,13,14,0,11,3,8,
  9,14,15,5,2,8,12,3,7,0,4,10,1,13,11,6,4,3,2,12,9,5,15,10,11,14,1,7,6,0,8,13],
 [4,11,2,14,15,0,8,13,3,12,9,7,5,10,6,1,13,0,11,7,4,9,1,10,14,3,5,12,2,15,8,6,
  1,4,11,13,12,3,7,14,10,15,6,8,0,5,9,2,6,11,13,8,1,4,10,7,9,5,0,15,14,2,3,12],
 [13,2,8,4,6,15,11,1,10,9,3,14,5,0,12,7,1,15,13,8,10,3,7,4,12,5,6,11,0,14,9,2,
  7,11,4,1,9,12,14,2,0,6,10,13,15,3,5,8,2,1,14,7,4,10,8,13,15,12,9,0,3,5,6,11]]


def _perm(v, table, width):
    out = 0
    for p in table:
        out = (out << 1) | ((v >> (width - p)) & 1)
    return out


def _subkeys(key):
    k = _perm(int.from_bytes(key, 'big'), _PC1, 64)
    c, d = k >> 28, k & 0xFFFFFFF
    keys = []
    for s in _SHIFTS:
        c = ((c << s) | (c >> (28 - s))) & 0xFFFFFFF
        d = ((d << s) | (d >> (28 - s))) & 0xFFFFFFF
        keys.append(_perm((c << 28) | d, _PC2, 56))
    return keys


def _block(b, keys):
    v = _perm(int.from_bytes(b, 'big'), _IP, 64)
    l, r = v >> 32, v & 0xFFFFFFFF
    for k in keys:
        x = _perm(r, _E, 32) ^ k
        f = 0
        for i in range(8):
            six = (x >> (42 - 6 * i)) & 0x3F
            row = ((six >> 4) & 2) | (six & 1)
            col = (six >> 1) & 0xF
            f = (f << 4) | _S[i][row * 16 + col]
        l, r = r, l ^ _perm(f, _P, 32)
    return _perm((r << 32) | l, _FP, 64).to_bytes(8, 'big')


_KEYS = _subkeys(b'qxwz.app')


def des_encrypt(plain):
    """Base64 of DES/ECB/PKCS5 of the UTF-8 text, as com.qx.wz.utils.DesUtil.encrypt."""
    if not plain:
        return ''
    data = plain.encode('utf-8')
    pad = 8 - len(data) % 8
    data += bytes([pad]) * pad
    out = b''.join(_block(data[i:i + 8], _KEYS) for i in range(0, len(data), 8))
    return base64.b64encode(out).decode('ascii')


def des_decrypt(text):
    """Plain text of a DesUtil value; '' for blank or undecryptable input (as the app does)."""
    try:
        data = base64.b64decode((text or '').strip(), validate=True)
        if not data or len(data) % 8:
            return ''
        keys = _KEYS[::-1]
        out = b''.join(_block(data[i:i + 8], keys) for i in range(0, len(data), 8))
        pad = out[-1]
        if pad < 1 or pad > 8 or out[-pad:] != bytes([pad]) * pad:
            return ''
        return out[:-pad].decode('utf-8')
    except Exception:
        return ''


# ---- image captcha: a small PNG with the code drawn in a 5x7 digit font ----
_FONT = {
    '0': ['01110', '10001', '10011', '10101', '11001', '10001', '01110'],
    '1': ['00100', '01100', '00100', '00100', '00100', '00100', '01110'],
    '2': ['01110', '10001', '00001', '00010', '00100', '01000', '11111'],
    '3': ['11110', '00001', '00001', '01110', '00001', '00001', '11110'],
    '4': ['00010', '00110', '01010', '10010', '11111', '00010', '00010'],
    '5': ['11111', '10000', '11110', '00001', '00001', '10001', '01110'],
    '6': ['00110', '01000', '10000', '11110', '10001', '10001', '01110'],
    '7': ['11111', '00001', '00010', '00100', '01000', '01000', '01000'],
    '8': ['01110', '10001', '10001', '01110', '10001', '10001', '01110'],
    '9': ['01110', '10001', '10001', '01111', '00001', '00010', '01100'],
}


def captcha_png(code, scale=4):
    """Base64 PNG (grey scale) showing the digits of code, with a little noise."""
    w = (len(code) * 7 + 3) * scale
    h = 11 * scale
    rnd = random.Random(code)
    px = [[235 - rnd.randint(0, 25) for _ in range(w)] for _ in range(h)]
    for n, ch in enumerate(code):
        x0 = (2 + n * 7) * scale
        y0 = (2 + rnd.randint(0, 1)) * scale
        for r, line in enumerate(_FONT[ch]):
            for c, bit in enumerate(line):
                if bit == '1':
                    for dy in range(scale):
                        for dx in range(scale):
                            px[y0 + r * scale + dy][x0 + c * scale + dx] = 40
    raw = b''.join(b'\x00' + bytes(row) for row in px)

    def chunk(kind, data):
        return struct.pack('>I', len(data)) + kind + data + struct.pack('>I', zlib.crc32(kind + data))
    png = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 0, 0, 0, 0))
           + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
    return base64.b64encode(png).decode('ascii')


# ---- envelope, errors, helpers ----
class Err(Exception):
    """A business error: answered as Feed {code, msg, data:null} with HTTP 200."""

    def __init__(self, code, msg):
        super().__init__(msg)
        self.code = code
        self.msg = msg


NOT_LOGIN = 200001
E_PARAM = 3000001      # empty or bad field
E_PWD = 3000002        # wrong user name or password
E_EXISTS = 3000003     # phone / e-mail already used
E_CAPTCHA = 3000004    # wrong or expired captcha
E_NOT_FOUND = 3000005  # no such record
E_STATE = 3000006      # not allowed in the record's state
E_BALANCE = 3000007    # balance too low
E_DUP_ID = 3000060     # id number used by another account (Constant.ErrorCode.DUP_ID_NUM)


def log(*args):
    print(time.strftime('%H:%M:%S'), *args, flush=True)


def now():
    return dt.datetime.now().replace(microsecond=0)


def fmt_time(t):
    return t.strftime('%Y-%m-%d %H:%M:%S') if t else ''


def parse_time(s):
    try:
        return dt.datetime.strptime(s, '%Y-%m-%d %H:%M:%S')
    except (TypeError, ValueError):
        try:
            return dt.datetime.strptime(s, '%Y-%m-%d')
        except (TypeError, ValueError):
            return None


def yuan(fen):
    return '%.2f' % (fen / 100.0)


def fen(value):
    try:
        return int(round(float(value) * 100))
    except (TypeError, ValueError):
        return 0


def price(amount_fen, desc='', plus_minus='', suffix=''):
    """A PriceBean / NeedPayBean: {amount, desc, plusMinus, currency, suffix}."""
    return {'amount': yuan(amount_fen), 'desc': desc, 'plusMinus': plus_minus, 'currency': '¥',
            'suffix': suffix, 'discountShowFlag': False}


def to_int(value, default=0):
    try:
        return int(str(value).strip())
    except (TypeError, ValueError):
        return default


def truthy(value):
    return str(value).strip().lower() in ('true', '1', 'yes')


def mask_mobile(m):
    return m[:3] + '****' + m[-4:] if m and len(m) >= 7 else (m or '')


def mask_email(e):
    if not e or '@' not in e:
        return e or ''
    name, host = e.split('@', 1)
    return name[:2] + '***@' + host


def page_of(items, ctx, size_keys=('perPage', 'pageSize', 'itemsPerPage', 'rows'), default=10):
    """Slice by page/pageNo (1-based) or offSet, size from the first size key present."""
    size = default
    for k in size_keys:
        if ctx.p.get(k):
            size = max(1, to_int(ctx.p[k], default))
            break
    if ctx.p.get('offSet') not in (None, ''):
        start = max(0, to_int(ctx.p['offSet']))
    else:
        page = max(1, to_int(ctx.p.get('page') or ctx.p.get('pageNo') or 1, 1))
        start = (page - 1) * size
    return items[start:start + size]


def need(ctx, *keys):
    """The values of keys; an empty one is the error envelope (字段不能为空)."""
    vals = []
    for k in keys:
        v = (ctx.p.get(k) or '').strip()
        if not v:
            raise Err(E_PARAM, '%s不能为空' % FIELD_NAMES.get(k, k))
        vals.append(v)
    return vals if len(vals) > 1 else vals[0]


FIELD_NAMES = {
    'loginName': '账号', 'pwd': '密码', 'checkPwd': '确认密码', 'mobile': '手机号', 'receiver': '手机号或邮箱',
    'captchaCode': '验证码', 'smsCode': '短信验证码', 'captcha': '验证码', 'verifyCode': '验证码',
    'linkman': '收货人', 'phone': '联系电话', 'areaCode': '所在地区', 'addressDetail': '详细地址',
    'addressId': '地址', 'goodsId': '商品', 'cartId': '购物车条目', 'orderId': '订单', 'realName': '真实姓名',
    'idNum': '身份证号', 'companyName': '企业名称', 'content': '内容', 'workOrderNo': '工单号', 'siId': '服务实例',
    'dsk': '账号', 'userName': '账号', 'payToken': '支付凭证', 'faccToken': '余额支付凭证', 'redeemNo': '兑换码',
    'alipayNo': '支付宝账号', 'rechargeNo': '充值单号', 'expressNo': '物流单号', 'msgId': '消息',
    'oldPwd': '原密码', 'mobileOrEmail': '手机号或邮箱', 'name': '名称', 'sn': '设备SN',
}


# ---- state ----
class State:
    """All data in memory, seeded from data.json; one lock serialises the handlers."""

    def __init__(self, path):
        with open(path, encoding='utf-8') as f:
            self.d = json.load(f)
        self.lock = threading.RLock()
        self.sessions = {}       # token -> memberId
        self.images = {}         # (client, scene) -> image captcha code
        self.sms = {}            # receiver -> {code, token, type, time}
        self.reset_ticket = {}   # client -> memberId allowed to set a new password (find password)
        self.scy_verified = {}   # memberId -> time the security check passed
        self.pay_tokens = {}     # payToken -> {buType, buId, buNo, memberId}
        self.facc_tokens = {}    # faccToken -> payToken
        self.next_id = 1000
        for m in self.d['members']:
            m.setdefault('pwdHash', m.pop('pwd', ''))
            m['balance'] = fen(m.get('balance', 0))
        for key in ('members', 'addresses', 'orders', 'services', 'carts', 'workOrders', 'recharges'):
            self.d.setdefault(key, [])

    def new_id(self):
        self.next_id += 1
        return int(time.time()) % 100000 * 10000 + self.next_id

    def member(self, member_id):
        for m in self.d['members']:
            if m['memberId'] == member_id:
                return m
        return None

    def find_member(self, name):
        """By user name, mobile or e-mail."""
        name = (name or '').strip()
        if not name:
            return None
        for m in self.d['members']:
            if name in (m.get('userName'), m.get('mobile'), m.get('email')):
                return m
        return None


class Ctx:
    """One request: params (query + form + multipart text parts), files, client key, state."""

    def __init__(self, state, method, path, params, files, client):
        self.s = state
        self.method = method
        self.path = path
        self.p = params
        self.files = files
        self.client = client
        self._member = None

    @property
    def me(self):
        """The logged-in member, or the not-logged-in error (code 200001)."""
        if self._member is None:
            mid = self.s.sessions.get((self.p.get('token') or '').strip())
            m = self.s.member(mid) if mid else None
            if m is None:
                raise Err(NOT_LOGIN, '登录已失效，请重新登录')
            self._member = m
        return self._member

    def maybe_me(self):
        try:
            return self.me
        except Err:
            return None


ROUTES = {}
PATTERNS = []


def route(*paths):
    def deco(fn):
        for p in paths:
            if '{' in p:
                PATTERNS.append((re.compile('^' + re.sub(r'\{(\w+)\}', r'(?P<\1>[^/]+)', p) + '$'), fn))
            else:
                ROUTES[p] = fn
        return fn
    return deco


# ---- captchas ----
def new_image(ctx, scene):
    code = '%04d' % random.randint(0, 9999)
    ctx.s.images[(ctx.client, scene)] = code
    log('[captcha] image code for client %s (%s): %s' % (ctx.client, scene, code))
    return {'pic': captcha_png(code)}


def check_image(ctx, scene):
    """Image code given as imageCode/picCaptchaCode/picCaptcha/imgVerify is checked against the last
    one shown to this client; smart captcha answers (aiToken...) pass when present."""
    if ctx.p.get('captchaType') == 'smart' or ctx.p.get('aiToken'):
        return
    given = (ctx.p.get('imageCode') or ctx.p.get('picCaptchaCode') or ctx.p.get('picCaptcha')
             or ctx.p.get('imgVerify') or '').strip()
    if not given:
        return
    codes = [v for (c, sc), v in ctx.s.images.items() if c == ctx.client]
    if codes and given not in codes:
        raise Err(E_CAPTCHA, '图形验证码错误')


def send_sms(ctx, receiver, kind):
    """A new 6-digit code for receiver (phone or e-mail), printed to the log; returns its token."""
    code = '%06d' % random.randint(0, 999999)
    token = secrets.token_hex(12)
    ctx.s.sms[receiver] = {'code': code, 'token': token, 'type': kind, 'time': time.time()}
    log('[sms] code for %s (%s): %s' % (receiver, kind, code))
    return token


def check_sms(ctx, receiver, code, consume=True):
    rec = ctx.s.sms.get(receiver)
    if not code:
        raise Err(E_PARAM, '验证码不能为空')
    if not rec or rec['code'] != code.strip() or time.time() - rec['time'] > 900:
        raise Err(E_CAPTCHA, '验证码错误或已过期')
    if consume:
        ctx.s.sms.pop(receiver, None)


def plain_pwd(value):
    """Passwords come DES-encrypted (DesUtil); a value that does not decrypt is taken as typed."""
    return des_decrypt(value) or value or ''


def check_new_pwd(pwd, check):
    if not pwd:
        raise Err(E_PARAM, '密码不能为空')
    if check is not None and pwd != check:
        raise Err(E_PARAM, '两次输入的密码不一致')
    if len(pwd) < 6 or len(pwd) > 20:
        raise Err(E_PARAM, '密码长度应为6-20位')


def valid_mobile(m):
    return bool(re.fullmatch(r'1\d{10}', m or ''))


def login_ok(ctx, m):
    token = secrets.token_hex(16)
    ctx.s.sessions[token] = m['memberId']
    m['lastLogin'] = fmt_time(now())
    log('[login] %s -> token %s' % (m['userName'], token))
    return token


# ======================= account: login, register, password, security =======================
@route('login/captcha/image.rpc', 'pwd/captcha/image.rpc', 'sso/audit/captcha/image.rpc',
       'member4app/v1/member/captcha/imgCaptcha4Base64')
def image_captcha(ctx):
    return new_image(ctx, ctx.p.get('type') or ctx.path.split('/')[0])


@route('login/captcha/sms.rpc')
def login_sms_send(ctx):
    mobile = need(ctx, 'mobile')
    if not valid_mobile(mobile):
        raise Err(E_PARAM, '请输入正确的手机号')
    check_image(ctx, 'login')
    send_sms(ctx, mobile, 'login')
    return '验证码已发送至' + mask_mobile(mobile)


@route('login/sms.rpc')
def login_sms(ctx):
    mobile, code = need(ctx, 'mobile', 'smsCode')
    check_sms(ctx, mobile, code)
    m = ctx.s.find_member(mobile)
    new = m is None
    if new:  # SMS login registers an unknown number
        m = new_member(ctx, mobile, '')
    return {'token': login_ok(ctx, m), 'newMember': new}


@route('login/password.rpc')
def login_pwd(ctx):
    name, pwd = need(ctx, 'loginName', 'pwd')
    check_image(ctx, 'login')
    m = ctx.s.find_member(name)
    if m is None or m['pwdHash'] != plain_pwd(pwd):
        raise Err(E_PWD, '用户名或密码错误')
    return {'token': login_ok(ctx, m), 'newMember': False}


def new_member(ctx, mobile, pwd):
    mid = ctx.s.new_id()
    m = {'memberId': mid, 'userName': 'qx' + mobile[-4:] + str(mid)[-4:], 'mobile': mobile, 'email': '',
         'pwdHash': pwd, 'userType': 0, 'auditStatus': 1, 'upgradeStatus': 0, 'realName': '', 'idNum': '',
         'balance': 0, 'frozen': 0, 'ambAccountStatus': 0, 'registTime': fmt_time(now())}
    ctx.s.d['members'].append(m)
    log('[member] registered %s (%s)' % (m['userName'], mobile))
    return m


@route('member4app/v1/member/captcha/send', 'member4app/v1/member/captcha/send.rpc')
def captcha_send(ctx):
    """SMS to a receiver given in the request (register, third-party bind)."""
    receiver = (ctx.p.get('receiver') or ctx.p.get('mobile') or '').strip()
    if not receiver:
        raise Err(E_PARAM, '手机号不能为空')
    if not valid_mobile(receiver) and '@' not in receiver:
        raise Err(E_PARAM, '请输入正确的手机号')
    kind = ctx.p.get('type') or 'common'
    if kind in ('regCommon', 'regBind') and ctx.s.find_member(receiver):
        raise Err(E_EXISTS, '该手机号已注册')
    check_image(ctx, kind)
    token = send_sms(ctx, receiver, kind)
    return {'captchaToken': token, 'userName': receiver}


@route('member4app/v1/member/captcha/sso/send', 'member4app/v1/member/captcha/sso/send.rpc')
def captcha_send_sso(ctx):
    """SMS (or mail) to the logged-in member's own phone or e-mail."""
    m = ctx.me
    receiver = m.get('email') if ctx.p.get('sendType') == 'mail' else m.get('mobile')
    if not receiver:
        raise Err(E_STATE, '未绑定手机号或邮箱')
    check_image(ctx, ctx.p.get('type') or 'sso')
    token = send_sms(ctx, receiver, ctx.p.get('type') or 'sso')
    return {'captchaToken': token, 'userName': m['userName']}


@route('register/common')
def register(ctx):
    receiver, code, pwd = need(ctx, 'receiver', 'captchaCode', 'pwd')
    if not valid_mobile(receiver):
        raise Err(E_PARAM, '请输入正确的手机号')
    if ctx.s.find_member(receiver):
        raise Err(E_EXISTS, '该手机号已注册')
    pwd, check = plain_pwd(pwd), plain_pwd(ctx.p.get('checkPwd') or pwd)
    check_new_pwd(pwd, check)
    rec = ctx.s.sms.get(receiver)
    if rec and ctx.p.get('captchaToken') and rec['token'] != ctx.p['captchaToken']:
        raise Err(E_CAPTCHA, '验证码已失效，请重新获取')
    check_sms(ctx, receiver, code)
    m = new_member(ctx, receiver, pwd)
    m['source'] = ctx.p.get('source', '')
    return {'token': login_ok(ctx, m)}


@route('register/v1/guide.rpc')
def register_guide(ctx):
    m = ctx.maybe_me()
    return {'registSuccessDesc': '注册成功' + ('，欢迎 ' + m['userName'] if m else ''),
            'registSuccessTip': ctx.s.d['config'].get('registerTip', '')}


@route('logout.rpc')
def logout(ctx):
    token = (ctx.p.get('token') or '').strip()
    if ctx.s.sessions.pop(token, None) is None:
        raise Err(NOT_LOGIN, '登录已失效，请重新登录')
    return '已退出登录'


@route('pwd/userInfo.rpc')
def pwd_user_info(ctx):
    name = need(ctx, 'userName')
    check_image(ctx, 'pwd')
    m = ctx.s.find_member(name)
    if m is None:
        raise Err(E_NOT_FOUND, '账号不存在')
    ctx.s.reset_ticket[ctx.client] = {'memberId': m['memberId'], 'verified': False}
    kind = 'mobile' if name == m.get('mobile') else 'email' if name == m.get('email') else 'userName'
    return {'userNameType': kind, 'mobile': mask_mobile(m.get('mobile')), 'email': mask_email(m.get('email'))}


def reset_member(ctx):
    t = ctx.s.reset_ticket.get(ctx.client)
    if not t:
        raise Err(E_STATE, '请先输入要找回密码的账号')
    return ctx.s.member(t['memberId']), t


def pick_receiver(m, value):
    """receiver may be the address itself or a word naming it (phone/mobile/email)."""
    value = (value or '').strip()
    if value and value in (m.get('mobile'), m.get('email')):
        return value
    if 'mail' in value.lower() and m.get('email'):
        return m['email']
    return m.get('mobile') or m.get('email')


@route('pwd/captcha/smsOrEmail.rpc')
def pwd_send(ctx):
    m, _ = reset_member(ctx)
    send_sms(ctx, pick_receiver(m, ctx.p.get('receiver')), 'findPwd')
    return None


@route('pwd/captcha/verify.rpc')
def pwd_verify(ctx):
    m, t = reset_member(ctx)
    check_sms(ctx, pick_receiver(m, ctx.p.get('receiver')), need(ctx, 'verifyCode'))
    t['verified'] = True
    return None


@route('pwd/reset.rpc')
def pwd_reset(ctx):
    m, t = reset_member(ctx)
    if not t['verified']:
        raise Err(E_STATE, '请先完成验证码校验')
    pwd = plain_pwd(need(ctx, 'pwd'))
    check_new_pwd(pwd, plain_pwd(ctx.p.get('checkPwd') or ''))
    m['pwdHash'] = pwd
    ctx.s.reset_ticket.pop(ctx.client, None)
    for tok in [k for k, v in ctx.s.sessions.items() if v == m['memberId']]:
        del ctx.s.sessions[tok]  # old logins end with the old password
    log('[member] password reset for %s' % m['userName'])
    return None


def safety_level(m):
    score = sum([bool(m.get('mobile')), bool(m.get('email')), len(m.get('pwdHash', '')) >= 8])
    return ['weak', 'weak', 'average', 'strong'][score]


def unread_messages(ctx, m):
    return sum(1 for x in ctx.s.d['messages'] if x.get('memberId') in (0, m['memberId'])
               and m['memberId'] not in x.get('readBy', []))


def member_center(ctx, m):
    """MineData / MineDataRpc."""
    mid = m['memberId']
    coupons = [c for c in ctx.s.d['coupons'] if c['memberId'] == mid and coupon_status(c) == 1]
    redeems = [r for r in ctx.s.d['redeems'] if r['memberId'] == mid and redeem_status(r) == 1]
    auth = auth_summary(m)
    return {
        'hasBindEmail': bool(m.get('email')), 'hasBindPhone': bool(m.get('mobile')),
        'securityReminder': not (m.get('email') and m.get('mobile')),
        'showMineRed': unread_messages(ctx, m) > 0,
        'unReadMessagesCount': unread_messages(ctx, m),
        'countStayPayOrder': sum(1 for o in ctx.s.d['orders'] if o['memberId'] == mid and order_status(o) == 1),
        'cartCount': sum(c['num'] for c in ctx.s.d['carts'] if c['memberId'] == mid),
        'countStayUseCoupons': len(coupons), 'countStayUseRedeemCode': len(redeems),
        'safetyLevel': safety_level(m), 'email': mask_email(m.get('email')), 'mobile': mask_mobile(m.get('mobile')),
        'about': False, 'activityImageInfo': None,
        'userName': m['userName'], 'userType': auth['userType'], 'userTypeStr': auth['userTypeStr'],
        'authStr': auth['authStr'], 'authButtonStr': '查看认证' if m['auditStatus'] == 3 else '去认证',
        'hasUnDealWorkOrder': any(w['memberId'] == mid and w['status'] in (1, 3) for w in ctx.s.d['workOrders']),
        'tokenError': False,
        'renewCount': sum(1 for si in ctx.s.d['services'] if si['memberId'] == mid
                          for k in si['dsks'] if dsk_status(k) == 2 and will_expire(k)),
        'auth': m['auditStatus'], 'memberId': mid, 'balance': yuan(m['balance']),
        'ambAccountStatus': m.get('ambAccountStatus', 0), 'ambDesc': AMB_DESC.get(m.get('ambAccountStatus', 0), ''),
        'faccStatus': 1, 'userId': str(mid), 'banners': [],
    }


@route('sso/member/v4/center.rpc')
def center(ctx):
    return member_center(ctx, ctx.me)


@route('sso/member/v2/info.rpc')
def member_info(ctx):
    m = ctx.me
    return {'contactName': m.get('realName') or m.get('contactName') or m['userName'],
            'mobile': m.get('mobile', ''), 'email': m.get('email', '')}


def scy_receiver(ctx, m):
    r = (ctx.p.get('receiver') or 'phone').lower()
    if r == 'email':
        return m.get('email')
    if r == 'phone_email':
        return m.get('mobile') or m.get('email')
    return m.get('mobile') or m.get('email')


@route('sso/securitySet/captcha.rpc')
def scy_captcha(ctx):
    m = ctx.me
    target = (ctx.p.get('mobileOrEmail') or '').strip()
    if target:  # code to a new phone / e-mail being bound
        other = ctx.s.find_member(target)
        if other and other is not m:
            raise Err(E_EXISTS, '该手机号或邮箱已被其他账号使用')
        if '@' not in target and not valid_mobile(target):
            raise Err(E_PARAM, '请输入正确的手机号')
    else:
        target = scy_receiver(ctx, m)
    if not target:
        raise Err(E_STATE, '未绑定手机号或邮箱')
    send_sms(ctx, target, 'security')
    return None


@route('sso/securitySet/verify.rpc')
def scy_verify(ctx):
    m = ctx.me
    check_sms(ctx, scy_receiver(ctx, m), need(ctx, 'captcha'))
    ctx.s.scy_verified[m['memberId']] = time.time()
    return None


@route('sso/securitySet/verify/pwd.rpc')
def scy_verify_pwd(ctx):
    m = ctx.me
    if plain_pwd(need(ctx, 'pwd')) != m['pwdHash']:
        raise Err(E_PWD, '密码错误')
    ctx.s.scy_verified[m['memberId']] = time.time()
    return '验证通过'


def set_contact(ctx, m, must_verify):
    target, code = need(ctx, 'mobileOrEmail', 'captcha')
    if must_verify and time.time() - ctx.s.scy_verified.get(m['memberId'], 0) > 1800:
        raise Err(E_STATE, '请先完成身份验证')
    other = ctx.s.find_member(target)
    if other and other is not m:
        raise Err(E_EXISTS, '该手机号或邮箱已被其他账号使用')
    check_sms(ctx, target, code)
    if '@' in target:
        m['email'] = target
    else:
        m['mobile'] = target
    ctx.s.scy_verified.pop(m['memberId'], None)
    return None


@route('sso/securitySet/bind.rpc')
def scy_bind(ctx):
    return set_contact(ctx, ctx.me, False)


@route('sso/securitySet/modify.rpc')
def scy_modify(ctx):
    return set_contact(ctx, ctx.me, True)


@route('sso/securitySet/modify/pwd.rpc')
def scy_pwd(ctx):
    m = ctx.me
    old, pwd = need(ctx, 'oldPwd', 'pwd')
    if plain_pwd(old) != m['pwdHash']:
        raise Err(E_PWD, '原密码错误')
    pwd = plain_pwd(pwd)
    check_new_pwd(pwd, plain_pwd(ctx.p.get('checkPwd') or ''))
    m['pwdHash'] = pwd
    return None


# ---- third-party (Alipay) login and binding ----
def third_key(ctx):
    return '%s:%s' % (ctx.p.get('thirdSource') or ctx.p.get('loginName') or 'alipay',
                      ctx.p.get('openId') or ctx.p.get('authCode') or '')


@route('auth4app/v1/auth/thirdAuth/wz/login')
def third_login(ctx):
    code = need(ctx, 'authCode')
    open_id = 'ali' + str(zlib.crc32(code.encode()))
    info = {'thirdSource': 'alipay', 'appId': ctx.s.d['config'].get('alipayAppId', ''), 'accessToken': code,
            'avatar': '', 'captcha': 0, 'errors': 0, 'nickName': '支付宝用户', 'openId': open_id,
            'subUserName': '', 'subUserSuffix': '', 'token': '', 'unionId': open_id, 'userName': '', 'mobile': ''}
    for m in ctx.s.d['members']:
        if 'alipay:' + open_id in m.get('thirdBinds', []):
            info.update(token=login_ok(ctx, m), userName=m['userName'], mobile=mask_mobile(m.get('mobile')))
            return info
    raise Err(2300203, '需要绑定千寻账号')


def bind_third(ctx, m):
    m.setdefault('thirdBinds', [])
    key = third_key(ctx)
    if key not in m['thirdBinds']:
        m['thirdBinds'].append(key)


@route('auth4app/v1/auth/thirdAuth/wz/bind/login/pwd')
def third_bind_pwd(ctx):
    name, pwd = need(ctx, 'loginName', 'pwd')
    m = ctx.s.find_member(name)
    if m is None or m['pwdHash'] != plain_pwd(pwd):
        raise Err(E_PWD, '用户名或密码错误')
    bind_third(ctx, m)
    return {'subUserName': '', 'unionId': ctx.p.get('unionId', ''), 'subUserSuffix': '', 'nickName': '',
            'openId': ctx.p.get('openId', ''), 'mobile': mask_mobile(m.get('mobile')), 'avatar': '',
            'accessToken': ctx.p.get('accessToken', ''), 'userName': m['userName'], 'token': login_ok(ctx, m),
            'captcha': 0, 'email': mask_email(m.get('email')), 'errors': 0}


@route('auth4app/v1/auth/thirdAuth/wz/bind/login/captcha')
def third_bind_sms(ctx):
    mobile = need(ctx, 'loginName')
    check_sms(ctx, mobile, ctx.p.get('captchaCode') or ctx.p.get('captcha') or ctx.p.get('mobileCaptchaCode'))
    m = ctx.s.find_member(mobile)
    if m is None:
        raise Err(E_NOT_FOUND, '该手机号未注册')
    bind_third(ctx, m)
    return {'token': login_ok(ctx, m), 'newMember': False}


@route('member4app/v1/member/reg/thirdparty/register')
def third_register(ctx):
    mobile = need(ctx, 'mobile')
    if ctx.s.find_member(mobile):
        raise Err(E_EXISTS, '该手机号已注册')
    check_sms(ctx, mobile, ctx.p.get('mobileCaptchaCode') or ctx.p.get('captchaCode'))
    m = new_member(ctx, mobile, '')
    bind_third(ctx, m)
    return {'token': login_ok(ctx, m), 'newMember': True}


@route('member4app/v1/member/thirdparty/switch')
def third_switch(ctx):
    return {'configValue': bool(ctx.s.d['config'].get('thirdpartyLogin', True))}


@route('member4app/v1/member/thirdparty/sso/bind')
def third_bind(ctx):
    bind_third(ctx, ctx.me)
    return '绑定成功'


@route('member4app/v1/member/thirdparty/sso/unbind')
def third_unbind(ctx):
    m = ctx.me
    src = ctx.p.get('thirdSource') or 'alipay'
    before = len(m.get('thirdBinds', []))
    m['thirdBinds'] = [b for b in m.get('thirdBinds', []) if not b.startswith(src + ':')]
    if len(m['thirdBinds']) == before:
        raise Err(E_STATE, '未绑定该第三方账号')
    return '解绑成功'


@route('member4app/sso/bind/check')
def third_bind_check(ctx):
    m = ctx.me
    src = ctx.p.get('thirdSource') or 'alipay'
    return 'true' if any(b.startswith(src + ':') for b in m.get('thirdBinds', [])) else 'false'


@route('auth4app/v1/auth/thirdAuth/wz/authParams.rpc')
def alipay_auth_params(ctx):
    app_id = ctx.s.d['config'].get('alipayAppId', '')
    return {'authInfo': 'apiname=com.alipay.account.auth&app_id=%s&method=alipay.open.auth.sdk.code.get'
                        '&scope=kuaijie&target_id=%s' % (app_id, secrets.token_hex(8))}


# ======================= real-name authentication =======================
AUDIT_DESC = {1: '未认证', 2: '审核中', 3: '已认证', 4: '认证未通过', 5: '信息补录中'}
AMB_DESC = {0: '', 1: '未转正', 2: '工作中', 3: '冰冻期'}


def auth_tick(ctx, m):
    """Applications are approved by the back office after config.autoApproveSeconds (-1: never)."""
    wait = ctx.s.d['config'].get('autoApproveSeconds', 30)
    t = m.get('auditSubmitTime')
    if wait >= 0 and t and time.time() - t >= wait:
        if m['auditStatus'] == 2:
            m['auditStatus'] = 3
            m['userType'] = m.get('applyType', 0)
        if m.get('upgradeStatus') == 2:
            m['upgradeStatus'] = 3
            m['userType'] = 1
        m.pop('auditSubmitTime', None)


def auth_summary(m):
    company = m.get('userType') == 1
    return {'userType': m.get('userType', 0), 'userName': m['userName'],
            'userTypeStr': '企业用户' if company else '个人用户',
            'authStr': ('企业' if company else '个人') + AUDIT_DESC.get(m['auditStatus'], '')}


def auth_data(ctx, m):
    auth_tick(ctx, m)
    return {'member': {
        'name': m['userName'], 'realName': m.get('realName', ''), 'mobile': m.get('mobile', ''),
        'email': m.get('email', ''), 'idNum': m.get('idNum', ''), 'auditStatus': m['auditStatus'],
        'upgradeStatus': m.get('upgradeStatus', 0), 'auditFailureMsg': m.get('auditFailureMsg', ''),
        'customUse': m.get('customUse', ''), 'serviceUse': to_int(m.get('serviceUse', 0)),
        'companyName': m.get('companyName', ''), 'contactName': m.get('contactName', ''),
        'businessLicenceNum': m.get('businessLicenceNum', ''),
        'businessLicenceImgUrl': m.get('businessLicenceImgUrl', ''),
        'ambAccountStatus': m.get('ambAccountStatus', 0)}, 'summary': auth_summary(m)}


@route('sso/member/check/info.rpc')
def auth_info(ctx):
    return auth_data(ctx, ctx.me)


@route('sso/audit/service/use.rpc')
def service_use(ctx):
    return {'useList': ctx.s.d['serviceUse']}


@route('sso/audit/captcha/sms.rpc')
def audit_sms(ctx):
    m = ctx.me
    target = (ctx.p.get('email') or ctx.p.get('mobile') or m.get('mobile') or '').strip()
    if not target:
        raise Err(E_PARAM, '手机号或邮箱不能为空')
    check_image(ctx, 'audit')
    send_sms(ctx, target, 'audit')
    return None


def audit_check_code(ctx, m):
    target = (ctx.p.get('email') or ctx.p.get('mobile') or m.get('mobile') or '').strip()
    code = ctx.p.get('captcha') or ctx.p.get('emailVerify') or ctx.p.get('captchaCode')
    if code:
        check_sms(ctx, target, code)


def audit_open(m):
    if m['auditStatus'] == 2:
        raise Err(E_STATE, '认证审核中，请耐心等待')
    if m['auditStatus'] == 3:
        raise Err(E_STATE, '已完成实名认证')


@route('sso/audit/personal.rpc')
def audit_personal(ctx):
    m = ctx.me
    audit_open(m)
    name, id_num = need(ctx, 'realName', 'idNum')
    if not re.fullmatch(r'\d{17}[\dXx]', id_num):
        raise Err(E_PARAM, '身份证号格式不正确')
    if any(o is not m and o.get('idNum', '').upper() == id_num.upper() for o in ctx.s.d['members']):
        raise Err(E_DUP_ID, '此身份证已被其他千寻账号认证，请联系客服')
    audit_check_code(ctx, m)
    m.update(realName=name, idNum=id_num.upper(), serviceUse=ctx.p.get('serviceUse', ''),
             customUse=ctx.p.get('customUse', ''), idCardImgUrl=ctx.p.get('idCardImgUrl', ''),
             auditStatus=2, applyType=0, auditSubmitTime=time.time(), auditTime=fmt_time(now()))
    if ctx.p.get('email') and not m.get('email'):
        m['email'] = ctx.p['email']
    return None


@route('sso/audit/company.rpc')
def audit_company(ctx):
    m = ctx.me
    audit_open(m)
    company = (ctx.p.get('companyName') or '').strip() or need(ctx, 'name')
    audit_check_code(ctx, m)
    m.update(companyName=company, contactName=ctx.p.get('contactName', ''),
             contactNumber=ctx.p.get('contactNumber', ''), contactAddress=ctx.p.get('contactAddress', ''),
             businessLicenceNum=ctx.p.get('businessLicenceNum') or ctx.p.get('licence', ''),
             businessLicenceImgUrl=ctx.p.get('licenceImgUrl') or ctx.p.get('businessLicenceImgUrl', ''),
             serviceUse=ctx.p.get('serviceUse', ''), customUse=ctx.p.get('customUse', ''),
             auditStatus=2, applyType=1, auditSubmitTime=time.time(), auditTime=fmt_time(now()))
    return None


@route('sso/audit/upgrade.rpc')
def audit_upgrade(ctx):
    m = ctx.me
    if m['auditStatus'] != 3 or m.get('userType') == 1:
        raise Err(E_STATE, '仅已认证的个人用户可升级为企业用户')
    if m.get('upgradeStatus') == 2:
        raise Err(E_STATE, '升级审核中，请耐心等待')
    company = (ctx.p.get('companyName') or '').strip() or need(ctx, 'name')
    m.update(companyName=company, businessLicenceImgUrl=ctx.p.get('licenceImgUrl', ''),
             businessLicenceNum=ctx.p.get('licence', ''), upgradeStatus=2, auditSubmitTime=time.time())
    return None


def guide(ctx, kind):
    m = ctx.me
    auth_tick(ctx, m)
    st = m.get('upgradeStatus', 0) if kind == 'upgrade' else m['auditStatus']
    what = {'personal': '个人认证', 'company': '企业认证', 'upgrade': '企业升级认证'}[kind]
    desc = {2: '%s资料已提交，审核中' % what, 3: '%s已通过' % what, 4: '%s未通过' % what}.get(st, '尚未提交%s' % what)
    tip = {2: '预计1-3个工作日内完成审核，结果将通过短信通知',
           4: m.get('auditFailureMsg', '') or '请修改资料后重新提交'}.get(st, '')
    return {'auditDesc': desc, 'auditTip': tip}


@route('sso/audit/v1/personal/guide.rpc')
def guide_personal(ctx):
    return guide(ctx, 'personal')


@route('sso/audit/v1/company/guide.rpc')
def guide_company(ctx):
    return guide(ctx, 'company')


@route('sso/audit/v1/upgrade/guide.rpc')
def guide_upgrade(ctx):
    return guide(ctx, 'upgrade')


@route('sso/audit/cancel.rpc')
def audit_cancel(ctx):
    m = ctx.me
    if m['auditStatus'] == 2:
        m['auditStatus'] = 1
    elif m.get('upgradeStatus') == 2:
        m['upgradeStatus'] = 0
    else:
        raise Err(E_STATE, '当前没有审核中的认证')
    m.pop('auditSubmitTime', None)
    return True


@route('member4app/v1/member/audit/biz/info')
def audit_biz_info(ctx):
    m = ctx.me
    auth_tick(ctx, m)
    biz = ctx.p.get('bizCode') or 'default'
    factors = [('mobile', '手机号', bool(m.get('mobile'))), ('realName', '实名认证', m['auditStatus'] == 3)]
    lst = [[{'factorExt': {}, 'factorCode': code, 'name': name, 'status': 'PASS' if ok else 'TODO',
             'order': i, 'rejectReason': ''} for i, (code, name, ok) in enumerate(factors)]]
    return {'pass': all(f[2] for f in factors), 'bizCode': biz, 'authDetailList': lst}


@route('member4app/v1/member/company/check.rpc')
def company_check(ctx):
    m = ctx.me
    if m.get('userType') != 1 or m['auditStatus'] != 3:
        raise Err(E_STATE, '仅已认证的企业用户可修改企业信息')
    if m.get('companyModify'):
        raise Err(E_STATE, '企业信息修改审核中')
    return m.get('companyName', '')


@route('member4app/v1/member/company/modify.rpc')
def company_modify(ctx):
    m = ctx.me
    company_check(ctx)
    name = need(ctx, 'companyName')
    code = ctx.p.get('captcha') or ctx.p.get('captchaCode')
    if code:
        check_sms(ctx, m.get('email') if ctx.p.get('sendType') == 'mail' else m.get('mobile'), code)
    m['companyModify'] = {'companyName': name, 'businessLicenceNum': ctx.p.get('businessLicenceNum', ''),
                          'businessLicenceImgUrl': ctx.p.get('businessLicenceImgUrl', ''), 'time': fmt_time(now())}
    return '提交成功'


@route('member4app/v1/member/company/cancel.rpc')
def company_cancel(ctx):
    m = ctx.me
    if not m.pop('companyModify', None):
        raise Err(E_STATE, '没有待审核的企业信息修改')
    return '已取消'


@route('member4app/sso/v1/member/cert/third/request/alipay', 'v1/member/cert/third/request/alipay')
def cert_alipay(ctx):
    m = ctx.me
    return 'https://corp.example/cert/alipay?member=%s&biz=%s' % (m['memberId'], secrets.token_hex(6))


# ---- uploads (multipart "file") ----
UPLOADS = {}


@route('sso/file/upload.rpc', 'sso/file/public/feedback/upload.rpc')
def upload(ctx):
    if 'public' not in ctx.path:
        ctx.me
    if not ctx.files:
        raise Err(E_PARAM, '请选择要上传的文件')
    name, ctype, data = ctx.files[0]
    if not data:
        raise Err(E_PARAM, '文件为空')
    key = secrets.token_hex(8) + os.path.splitext(name or '')[1]
    UPLOADS[key] = (ctype, data)
    log('[upload] %s (%d bytes) -> %s' % (name, len(data), key))
    return {'url': 'https://restapp.corp.example/uploads/' + key}


# ---- config and documents ----
@route('rest4app/v1/config/item.rpc')
def config_item(ctx):
    key = ctx.p.get('configKey') or ''
    return {'configValue': str(ctx.s.d['config'].get('items', {}).get(key, ''))}


@route('words/info.rpc')
def words(ctx):
    w = ctx.s.d['words'].get(str(ctx.p.get('type') or ''))
    if w is None:
        raise Err(E_NOT_FOUND, '文案不存在')
    return w


@route('protocol/v1/detail.rpc')
def protocol_detail(ctx):
    return ctx.s.d['protocol']


@route('protocol/v1/confirm.rpc')
def protocol_confirm(ctx):
    m = ctx.maybe_me()
    version = to_int(ctx.p.get('version'), ctx.s.d['protocol']['version'])
    if m:
        m['protocolVersion'] = version
    return {'hasAgree': True, 'version': version}


@route('rest4app/v1/cms/info/detail/{name}')
def cms(ctx, name):
    doc = ctx.s.d['cms'].get(name.replace('.rpc', ''))
    if doc is None:
        raise Err(E_NOT_FOUND, '内容不存在')
    return {'content': doc}


@route('boot/v1/update.rpc')
def update(ctx):
    return {'newestVersion': ctx.s.d['config'].get('newestVersion', '2.8.9')}


def active(item):
    """CMS items carry an optional date range [start, end]."""
    d = item.get('date') or []
    n = fmt_time(now())
    return (not d or d[0] <= n) and (len(d) < 2 or n <= d[1])


@route('boot/v1/advertise.rpc')
def boot_advertise(ctx):
    ads = ctx.s.d['advertise']
    return {'content': {'launch': [a for a in ads['launch'] if active(a)],
                        'payDesk': [a for a in ads['payDesk'] if active(a)]}}


@route('activity/v1/advertise.rpc', 'dashboard/v1/advertise.rpc', 'sso/casher/v1/activity.rpc')
def advertise(ctx):
    lst = [a for a in ctx.s.d['advertise']['popup'] if active(a)]
    if not lst:
        return None
    a = lst[0]
    return {'imageUrl': a['imageUrl'], 'intervalTime': a.get('intervalTime', 86400),
            'jumpInfo': {'jumpPath': a['jumpUrl'], 'params': []}}


@route('boot/v2/deviceToken.rpc')
def device_token(ctx):
    tok = ctx.p.get('deviceToken') or ctx.p.get('deviceId') or ''
    if not tok:
        raise Err(E_PARAM, 'deviceToken不能为空')
    ctx.s.d.setdefault('deviceTokens', {})[ctx.client] = tok
    return '上报成功'


@route('msg/v2/read.rpc')
def push_read(ctx):
    no = need(ctx, 'msgNo')
    m = ctx.maybe_me()
    for x in ctx.s.d['messages']:
        if x['msgId'] == no and m and m['memberId'] not in x.setdefault('readBy', []):
            x['readBy'].append(m['memberId'])
    return '已读'


@route('airservice/api/checkHybridUpdate')
def hybrid_update(ctx):
    return None  # no hybrid patch published


@route('mdoc/v1/client/updateDocumentDictionary')
def doc_dictionary(ctx):
    since = to_int((ctx.json or {}).get('lastUpdateTime', 0))
    docs = ctx.s.d['docDictionary']
    return {'latestUpdateTime': docs['latestUpdateTime'],
            'docList': [x for x in docs['docList'] if x.get('updateTime', 0) > since]}


@route('mdoc/v1/client/uploadError')
def doc_upload_error(ctx):
    errs = (ctx.json or {}).get('errorList', [])
    log('[doc] %d error report(s)' % len(errs))
    return None
